/*
 * Launches the app signed in and opens MainActivity with should_ask_to_link_team set, so the
 * link-team sheet appears as a dialog. Each button is then tapped through the dialog's Compose
 * semantics tree, and the test checks which activities were started afterwards. composeRoot finds
 * the Compose root inside the dialog's views. tap idles the main looper before the lookup, so the
 * dialog is composed, and after the click, so the click's effects run. opened drains Robolectric's
 * queue of started activities, so each call returns only the starts since the call before.
 */
package app.ui.linkteam

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import com.velrarel.fantasyfootballfix.ui.login.LoginActivityCompose
import com.velrarel.fantasyfootballfix.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.AppStart

/** The link-team sheet that a login opens on the main screen: each button does what it says. */
@RunWith(RobolectricTestRunner::class)
class LinkTeamSheetTest {
    @After
    fun stop() = AppStart.stop()

    /**
     * Depth-first over the view tree; it returns the first ViewRootForTest it finds, or null when
     * a branch has none.
     */
    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun linkTeamLeavesForTheLoginToLinkAndNotNowStays() {
        AppStart.launch("ann@example.com") { it.activity is MainActivity }
        val app = RuntimeEnvironment.getApplication()
        // As the login opens the main screen when the team is still to be linked.
        Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("should_ask_to_link_team", true)).setup()
        fun tap(label: String) {
            shadowOf(Looper.getMainLooper()).idle()
            // A node matches only when its whole Text list is exactly the one label; first throws
            // if no node matches.
            composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
                .first { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf(label) }
                .config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The screens opened since the last look (the main screen also asks for the notification permission).
        fun opened() = generateSequence { shadowOf(app).nextStartedActivity }.mapNotNull { it.component?.className }.toList()
        // The result is thrown away: this call only empties the queue of the screens started
        // during launch.
        opened()

        tap("Not now")
        assertEquals(emptyList<String>(), opened())
        // Without the reset, getLatestDialog could still return the first sheet, which was already
        // answered, rather than the one the next MainActivity shows.
        ShadowDialog.reset()
        // A second MainActivity with the same extra brings up a fresh sheet for the other button.
        Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("should_ask_to_link_team", true)).setup()
        tap("Link team")
        assertEquals(listOf(LoginActivityCompose::class.java.name), opened())
    }
}
