// Stand-in for precompose's NavHost, scene and dialog (moe.tlaster.precompose, not served), handing
// on to androidx navigation-compose: each route is registered with one optional query argument.
package moe.tlaster.precompose.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import moe.tlaster.precompose.navigation.transition.NavTransition
import androidx.navigation.compose.NavHost as AndroidxNavHost
import androidx.navigation.compose.dialog as androidxDialog

/**
 * Unlike precompose, which keeps its own back stack and matches routes itself, this stub hands
 * every route to androidx navigation-compose. Scene and dialog register each route with one
 * nullable string argument that carries the whole query, and BackStackEntry reads that string back
 * for query.
 */
class BackStackEntry internal constructor(val entry: NavBackStackEntry) {
    /** The query parameters the route was navigated with. */
    val queryString: String? get() = entry.arguments?.getString(QUERY_ARG)
}

/** A query parameter of the route, converted to [T] (String, Boolean, Int, Long); null if absent. */
inline fun <reified T> BackStackEntry.query(name: String, default: T? = null): T? {
    val value = queryString?.split('&')?.map { it.split('=', limit = 2) }
        ?.firstOrNull { it[0] == name }?.getOrNull(1)?.let { android.net.Uri.decode(it) }
        ?: return default
    return when (T::class) {
        Boolean::class -> value.toBooleanStrictOrNull()
        Int::class -> value.toIntOrNull()
        Long::class -> value.toLongOrNull()
        else -> value
    } as T? ?: default
}

class RouteBuilder internal constructor(private val graph: NavGraphBuilder) {
    private val arguments = listOf(navArgument(QUERY_ARG) { type = NavType.StringType; nullable = true; defaultValue = null })

    fun scene(route: String, navTransition: NavTransition? = null, content: @Composable (BackStackEntry) -> Unit) {
        graph.composable(
            route = "$route?$QUERY_ARG={$QUERY_ARG}",
            arguments = arguments,
            enterTransition = navTransition?.let { { it.createTransition } },
            exitTransition = navTransition?.let { { it.pauseTransition } },
            popEnterTransition = navTransition?.let { { it.resumeTransition } },
            popExitTransition = navTransition?.let { { it.destroyTransition } },
        ) { content(BackStackEntry(it)) }
    }

    fun dialog(route: String, content: @Composable (BackStackEntry) -> Unit) {
        graph.androidxDialog(route = "$route?$QUERY_ARG={$QUERY_ARG}", arguments = arguments) { content(BackStackEntry(it)) }
    }
}

@Composable
fun NavHost(
    navigator: Navigator,
    initialRoute: String,
    modifier: Modifier = Modifier,
    navTransition: NavTransition = NavTransition(),
    builder: RouteBuilder.() -> Unit,
) {
    val navController = rememberNavController()
    navigator.navController = navController
    AndroidxNavHost(
        navController = navController,
        startDestination = "$initialRoute?$QUERY_ARG={$QUERY_ARG}",
        modifier = modifier,
        enterTransition = { navTransition.createTransition },
        exitTransition = { navTransition.pauseTransition },
        popEnterTransition = { navTransition.resumeTransition },
        popExitTransition = { navTransition.destroyTransition },
    ) { RouteBuilder(this).builder() }
}
