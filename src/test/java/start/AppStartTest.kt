package start

import com.velrarel.fantasyfootballfix.ui.login.LoginActivityCompose
import com.velrarel.fantasyfootballfix.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's start through the manifest's application, DI and the launcher, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private var screen: AppStart.Screen? = null

    @After
    fun stop() {
        screen?.server?.stop()
        System.clearProperty("api.base.url")
        System.clearProperty("api.callbacks.main")
    }

    @Test
    fun newUserIsSentToLogin() {
        val screen = AppStart.launch(null) { it.texts.isNotEmpty() }.also { screen = it }
        assertTrue(screen.activity is LoginActivityCompose)
    }

    @Test
    fun storedUserReachesContentWithTheBlogEntries() {
        val entries = listOf("Gameweek 12 preview", "Wildcard planner")
        val screen = AppStart.launch("ann@example.com") { it.texts.containsAll(entries) }.also { screen = it }
        assertTrue(screen.activity is MainActivity)
        assertTrue(screen.texts.toString(), screen.texts.containsAll(listOf("Content") + entries))
    }
}
