/*
 * Every helper finds views by walking the whole tree with views() and clicks the nearest clickable
 * ancestor. Each tap ends in await, so the looper has drained before the caller checks anything.
 * forgetStoredData empties Realm for the fresh install that launch expects.
 */
package start

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import app.migration.RealmProvider
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A user's taps on a started screen: drawer items, tabs and buttons found by their text. */
object Taps {
    /** Runs the main looper until [until] holds (up to 10 s), then lets what follows settle. */
    fun await(until: () -> Boolean) {
        // The do-while runs at least one round even if until already holds; on timeout it returns
        // silently.
        val end = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        } while (!until() && System.currentTimeMillis() < end)
        // Ten more 50 ms rounds, 500 ms of looper time, let the work the condition triggered
        // finish.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }

    /** Opens the drawer with the toolbar's button and taps its [item]. */
    fun AppStart.Screen.tapInDrawer(item: String) {
        val root = activity.window.decorView
        // The toolbar's first ImageButton child is taken as its navigation button.
        val toolbar = views(root).filterIsInstance<Toolbar>().first()
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        // The drawer panel is the view whose DrawerLayout.LayoutParams have a non-zero gravity;
        // the content's gravity is 0.
        val slider = views(root).first { (it.layoutParams as? DrawerLayout.LayoutParams)?.gravity?.let { g -> g != 0 } == true }
        // The drawer slides in as frames are drawn.
        await { screenshot(); (slider.parent as DrawerLayout).isDrawerOpen(slider) }
        tap(slider, item)
        // Waits until the drawer is fully out of view, not just closing.
        await { screenshot(); !(slider.parent as DrawerLayout).isDrawerVisible(slider) }
    }

    /** Taps the shown [text] (a tab, a button, a row). */
    fun AppStart.Screen.tap(text: String) = tap(activity.window.decorView, text)

    private fun tap(root: View, text: String) {
        // Only shown TextViews with exactly this text match; the error lists what is shown.
        val view = views(root).firstOrNull { it.isShown && it is TextView && it.text.toString() == text }
            ?: error("No \"$text\" in ${AppStart.visibleTexts(root)}")
        // The text view itself need not be clickable, so the click goes to the first clickable
        // ancestor; first throws if there is none.
        generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
        await { true }
    }

    /** Forgets what the app stored in Realm, as a fresh install has nothing. */
    fun forgetStoredData() {
        // One transaction deletes everything the app stored.
        RealmProvider.openRealm(RealmProvider.createConfig()).apply { beginTransaction(); deleteAll(); commitTransaction() }
    }

    /** The view and all views under it. */
    fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
