/*
 * Each test starts the app through AppStart.launch and relies on the @After stop to shut the
 * server down. Together they check which activity the launcher leads to with no user, with a
 * stored user and for an incoming link.
 */
package start

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.velrarel.fantasyfootballfix.ui.LauncherActivity
import com.velrarel.fantasyfootballfix.ui.login.LoginActivityCompose
import com.velrarel.fantasyfootballfix.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's start through the manifest's application, DI and the launcher, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After
    fun stop() = AppStart.stop()

    @Test
    fun newUserIsSentToLogin() {
        // Ready as soon as any text shows.
        val screen = AppStart.launch(null) { it.texts.isNotEmpty() }
        assertTrue(screen.activity is LoginActivityCompose)
    }

    @Test
    fun storedUserReachesContentWithTheBlogEntries() {
        val entries = listOf("Gameweek 12 preview", "Wildcard planner")
        // Waits until both blog entry titles are on screen.
        val screen = AppStart.launch("ann@example.com") { it.texts.containsAll(entries) }
        assertTrue(screen.activity is MainActivity)
        assertTrue(screen.texts.toString(), screen.texts.containsAll(listOf("Content") + entries))
    }

    // Another app opens an in-app messaging link: the system resolves it to the launcher, which
    // skips login for the SDK's links.
    @Test
    fun aSeldevelLinkFromAnotherAppOpensTheMainScreenWithoutLogin() {
        val screen = AppStart.launch(null) { it.texts.isNotEmpty() }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("seldevel://experience/42")).addCategory(Intent.CATEGORY_BROWSABLE)
        // MATCH_DEFAULT_ONLY keeps only activities whose filter takes the DEFAULT category, as an
        // implicit start would.
        val target = screen.activity.packageManager.resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo
        assertEquals(LauncherActivity::class.java.name, target?.name)

        // setClassName makes the intent explicit for the resolved activity while it keeps the
        // link's data.
        Robolectric.buildActivity(LauncherActivity::class.java, link.setClassName(target!!.packageName, target.name)).setup()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // No user is logged in here, yet the launcher goes straight to MainActivity.
        assertEquals(MainActivity::class.java.name, next.component?.className)
    }
}
