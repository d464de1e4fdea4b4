/*
 * Exercises the Compose login form inside the launched app by walking its semantics tree directly,
 * without a compose test rule. openForm launches AppStart with no user and taps Log in. type fills
 * SetText fields in order, click fires a node's OnClick, and settle and flush pump the main
 * looper. Outcomes are read from the next started activity, the texts of the dialog or activity,
 * and the logged_in preference.
 */
package com.velrarel.fantasyfootballfix.ui.login

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.pricing.PreferenceStore
import com.velrarel.fantasyfootballfix.R
import com.velrarel.fantasyfootballfix.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import sitestub.ShadowSignInWebView
import start.AppStart
import java.util.concurrent.TimeUnit

/**
 * The login form of LoginActivityCompose in the started app (no user logged in), with the sign-in
 * site stand-in behind its web view and the API stand-in behind the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSignInWebView::class])
class LoginFlowViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * One string serves twice: it identifies the start screen's button and the form's submit
     * button.
     */
    private val login = context.getString(R.string.login)
    private lateinit var screen: AppStart.Screen

    @After
    fun stop() = AppStart.stop()

    /** The start screen's Log in opens the form. */
    private fun openForm() {
        // Returns once the activity is LoginActivityCompose and the Log in text is shown.
        screen = AppStart.launch(null) { s -> s.activity is LoginActivityCompose && s.texts.contains(login) }
        click(login)
        flush()
    }

    /** Runs the main looper in small steps, giving the network its time, until [done] holds. */
    private fun settle(done: () -> Boolean) {
        // Runs at most 300 rounds of 100 ms looper time plus 10 ms of real sleep, and returns
        // early when done holds. If done never holds it returns silently, and the caller's
        // assertion fails instead.
        repeat(300) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            // The real sleep gives network threads time to answer, because idling the looper only
            // advances main-thread work.
            Thread.sleep(10)
        }
    }

    /**
     * Five 100 ms idles for UI work that waits on no network.
     */
    private fun flush() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS) }

    private fun started(): Intent? = shadowOf(screen.activity).peekNextStartedActivity()

    /** The nodes of the shown two-factor dialog, else of the activity. */
    private fun nodes(): List<SemanticsNode> {
        // Depth-first search for the first view that implements ViewRootForTest, which owns the
        // Compose semantics.
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The latest dialog is used only while it is showing; a dismissed dialog falls back to the
        // activity's window.
        val window = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window ?: screen.activity.window
        // Merged nodes put a button's text on the same node as its OnClick, which lets button
        // match both together.
        return find(window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    /**
     * Takes the first node whose text matches exactly and that has a click action. It throws
     * NoSuchElementException when only a plain label carries the text.
     */
    private fun button(text: String) = nodes().first {
        it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true && it.config.contains(SemanticsActions.OnClick)
    }

    private fun click(text: String) {
        button(text).config[SemanticsActions.OnClick].action!!()
    }

    private fun shows(text: String) = nodes().any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }

    private fun type(vararg values: String) {
        // Fields are taken in semantics order: type(email, password) needs the email field to come
        // first, and in the two-factor dialog the single value goes to its only field.
        val fields = nodes().filter { it.config.contains(SemanticsActions.SetText) }
        values.forEachIndexed { i, value -> fields[i].config[SemanticsActions.SetText].action!!(AnnotatedString(value)) }
        flush()
    }

    private fun logIn(email: String, password: String, done: () -> Boolean) {
        type(email, password)
        click(login)
        settle(done)
        flush()
    }

    @Test
    fun goodCredentialsOpenTheMainScreenAskingToLinkTheTeam() {
        openForm()
        logIn("ann@example.com", "goal-line") { started() != null }

        val main = started()!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(main.getBooleanExtra("should_ask_to_link_team", false))
        assertTrue(screen.activity.isFinishing)
        assertTrue(PreferenceStore(context).getBoolean("logged_in", false))
    }

    @Test
    fun aBlankFieldKeepsLoginDisabledAndWrongCredentialsShowTheMessage() {
        openForm()
        // A password of one space counts as blank, so the Login node carries Disabled.
        type("ann@example.com", " ")
        assertTrue(button(login).config.contains(SemanticsProperties.Disabled))

        val message = context.getString(R.string.wrong_fpl_credentials_message)
        logIn("ann@example.com", "own-goal") { shows(message) }
        assertTrue(shows(message))
        assertNull(started())
        assertFalse(PreferenceStore(context).getBoolean("logged_in", false))
    }

    @Test
    fun aTwoFactorUserIsAskedForTheCodeAgainAfterAWrongOneAndGetsInWithTheRightOne() {
        openForm()
        logIn("raj@example.com", "offside-trap") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val first = ShadowDialog.getLatestDialog()

        type("135790")
        click(login)
        // A wrong code replaces the dialog, so the wait checks for a different showing instance
        // rather than for any showing dialog.
        settle { ShadowDialog.getLatestDialog().let { it !== first && it.isShowing } }
        assertTrue(shows("Invalid 2FA code. Please try again."))

        type("246810")
        click(login)
        settle { started() != null }
        assertEquals(MainActivity::class.java.name, started()!!.component!!.className)
        // The default is true, so reading false shows that the extra is present and set to false.
        assertFalse(started()!!.getBooleanExtra("should_ask_to_link_team", true))
    }
}
