// Stand-in for precompose's navigation (moe.tlaster.precompose, not served): the navigator the
// login activity remembers, handing on to an androidx navigation-compose NavHostController.
package moe.tlaster.precompose.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController

class Navigator internal constructor() {
    internal var navController: NavHostController? = null

    /** A route may carry a query (`TwoFactor?isError=true`); it reaches the scene's [BackStackEntry.query]. */
    fun navigate(route: String) {
        val path = route.substringBefore('?')
        val query = route.substringAfter('?', "")
        navController?.navigate(if (query.isEmpty()) path else "$path?$QUERY_ARG=${android.net.Uri.encode(query)}")
    }

    fun goBack() {
        navController?.popBackStack()
    }
}

@Composable
fun rememberNavigator(): Navigator = remember { Navigator() }

internal const val QUERY_ARG = "precompose_query"
