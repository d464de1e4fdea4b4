/*
 * launch is the path every screen test shares. It starts ApiStubServer, sets its URL and the
 * callbacks flag as system properties, and marks the active network as having internet. It then
 * wipes Realm, optionally logs a user in through the login screen's own view model, starts
 * LauncherActivity and builds the activity that launcher started, polling the main looper until
 * the caller's ready check holds or time runs out. stop undoes the server and the properties and
 * has to follow every launch, as the @After methods do. Screen wraps the reached activity with its
 * server, and visibleTexts reads what is shown from both views and Compose semantics.
 */
package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import apistub.ApiStubServer
import app.pricing.PreferenceStore
import com.google.gson.JsonParser
import com.velrarel.fantasyfootballfix.ui.LauncherActivity
import com.velrarel.fantasyfootballfix.ui.login.LoginActivityCompose
import com.velrarel.fantasyfootballfix.ui.login.LoginFlowViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start command (README): the API stand-in on a free loopback port, then the app under
 * Robolectric as a phone starts it — the manifest's application, then the launcher activity and
 * the screen it opens. START_USER (an e-mail of the stub data) starts as that user, logged in
 * before; without it the app starts for a new user. Prints the screen reached and writes
 * target/start/screen.txt and screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class AppStart {
    @Test
    fun start() {
        // A blank START_USER counts as unset; the screen counts as ready once more than three
        // texts show.
        val screen = launch(System.getenv("START_USER")?.takeIf { it.isNotBlank() }) { it.texts.size > 3 }
        // The path is relative to the working directory the tests run in.
        val out = File("target/start").apply { mkdirs() }
        val text = "Screen: ${screen.activity.javaClass.name}\n" + screen.texts.joinToString("\n") { "  $it" } + "\n"
        print(text)
        File(out, "screen.txt").writeText(text)
        // PNG is lossless, so the quality value of 100 has no effect.
        FileOutputStream(File(out, "screen.png")).use { screen.screenshot().compress(Bitmap.CompressFormat.PNG, 100, it) }
        stop()
    }

    class Screen(val activity: Activity, val server: ApiStubServer) {
        /**
         * Read afresh each time, so it reflects the screen at that moment.
         */
        val texts: List<String> get() = visibleTexts(activity.window.decorView)

        fun screenshot(): Bitmap {
            val root = activity.window.decorView
            // Uses the decor view's laid-out size; drawing also lets callers advance frames, as
            // the drawer taps do.
            return Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        }
    }

    companion object {
        /**
         * The server the last launch started; stop shuts it and then forgets it.
         */
        private var running: ApiStubServer? = null

        /** Stops the stand-in the last [launch] started and forgets the settings pointing at it. */
        fun stop() {
            running?.stop()
            running = null
            System.clearProperty("api.base.url")
            System.clearProperty("api.callbacks.main")
        }

        /**
         * Starts the stand-in and the app; [user] has logged in through the app first (a run
         * before). Waits (up to 10 s) until [ready] holds for the screen the launcher opened.
         */
        fun launch(user: String?, ready: (Screen) -> Boolean): Screen {
            // Recorded at once so stop can shut it down even if a later step fails.
            val server = ApiStubServer.start().also { running = it }
            System.setProperty("api.base.url", server.baseUrl())
            System.setProperty("api.callbacks.main", "true")
            // The device is online, as a phone on a network is: its active network has internet.
            val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
                ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
            // A fresh install: the Realm stand-in keeps its store in memory for the whole test run.
            Taps.forgetStoredData()
            // The login happens before the launcher starts, so the launcher sees a stored session.
            if (user != null) logIn(user)

            val launcher = Robolectric.buildActivity(LauncherActivity::class.java,
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
            // nextStartedActivity returns the intent the launcher started and removes it from
            // Robolectric's queue.
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            // The launcher must both finish and have started another activity, or the check fails
            // with that message.
            check(launcher.isFinishing && next != null) { "The launcher opened no screen" }
            // The started activity is built from its own intent, so its extras and data reach it.
            val activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
                .setup().get()
            val screen = Screen(activity, server)
            // Polls in 50 ms looper steps with 20 ms sleeps; the screen is returned whether or not
            // ready held, leaving the callers to assert.
            val end = System.currentTimeMillis() + 15_000
            do {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                if (ready(screen)) break
                Thread.sleep(20)
            } while (System.currentTimeMillis() < end)
            return screen
        }

        /**
         * A login through the app as [email]: the login screen's own code runs with the profile
         * cookie the website sign-in gives (the account's fantasy id) against the API stand-in —
         * token, profile, then all players, the squad with its watchlist, matches and events
         * stored, push registration, then the session flags.
         */
        private fun logIn(email: String) {
            // The account is looked up in the stub data by e-mail; first throws if no user has
            // that address.
            val account = JsonParser.parseString(File("stubs/apistub/api-data.json").readText()).asJsonObject
                .getAsJsonArray("users").map { it.asJsonObject }.first { it["email"].asString == email }
            // Only created, not resumed: the code here drives the login through its view model.
            val login = Robolectric.buildActivity(LoginActivityCompose::class.java).create()
            val model = ViewModelProvider(login.get())[LoginFlowViewModel::class.java]
            model.updateEmail(email)
            model.updatePassword(account["password"].asString)
            // The account's fantasy_id is passed as the profile cookie, as the website sign-in
            // would give it.
            model.fixLogin(account["fantasy_id"].asString, null)
            val prefs = PreferenceStore(login.get())
            val end = System.currentTimeMillis() + 15_000
            // Ends on the logged_in flag, on an error in the login UI state, or after 15 s; the
            // check below then tells these apart.
            while (!prefs.getBoolean("logged_in", false) && model.getUiState().value.error == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(20)
            }
            check(prefs.getBoolean("logged_in", false)) { "The login did not finish: ${model.getUiState().value}" }
            // Destroyed so the login screen does not stay alive next to the launched app.
            login.destroy()
        }

        /** The shown texts of views and of Compose nodes, in screen order. */
        fun visibleTexts(view: View): List<String> = when {
            // A hidden view hides its whole subtree.
            !view.isShown -> emptyList()
            // A Compose root's texts come from its semantics tree, since its composables are not
            // child views.
            view is ViewRootForTest -> composeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            // Children are visited in order, depth first, which gives screen order.
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            else -> emptyList()
        }

        /**
         * For each node, takes its Text entries and its editable text with blanks dropped, then
         * its children's; the unmerged tree keeps each node's own text.
         */
        private fun composeTexts(node: SemanticsNode): List<String> =
            (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text))
                .filter { it.isNotBlank() } + node.children.flatMap { composeTexts(it) }
    }
}
