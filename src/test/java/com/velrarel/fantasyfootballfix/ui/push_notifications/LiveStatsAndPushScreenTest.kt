/*
 * Launches the app signed in, moves through the drawer and reads the visible texts from the view
 * tree. The Live Stats test checks the header labels, the alignment of each column and the last
 * row after scrolling. The push test builds PushNotificationsActivity from the intent the drawer
 * started, toggles Goals and reopens the screen until the server's state shows the change. It then
 * checks where the up arrow leads.
 */
package com.velrarel.fantasyfootballfix.ui.push_notifications

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.velrarel.fantasyfootballfix.R
import com.velrarel.fantasyfootballfix.ui.gameweek_live.live_stats.LiveStatsFragment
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
import org.robolectric.annotation.GraphicsMode
import start.AppStart
import start.Taps.await
import start.Taps.tap
import start.Taps.tapInDrawer

/** Gameweek Live's Live Stats tab and the push notification settings in the started app, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveStatsAndPushScreenTest {
    @After
    fun stop() = AppStart.stop()

    /**
     * await polls until the decor view's visible texts contain text.
     */
    private fun waitFor(activity: Activity, text: String) = await { AppStart.visibleTexts(activity.window.decorView).contains(text) }

    /**
     * Collects every SwitchMaterial depth-first in layout order, so indexes 0, 1 and 2 follow the
     * three settings as listed.
     */
    private fun switches(view: View): List<SwitchMaterial> = when (view) {
        is SwitchMaterial -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { switches(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun liveStatsShowTheAveragesAndEveryPlayer() {
        val screen = AppStart.launch("ann@example.com") { it.activity is MainActivity }
        screen.tapInDrawer("Gameweek live")
        screen.tap("Live Stats")
        waitFor(screen.activity, "Top 10k")
        val list = (screen.activity as MainActivity).supportFragmentManager.findFragmentByTag("gameweek_live")!!.childFragmentManager
            .fragments.first { it is LiveStatsFragment }.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        // The first nine texts are the four column labels followed by the first row: Points and
        // its four values.
        assertEquals(listOf("Me", "Top 10k", "Top 100k", "Overall", "Points", "98", "63", "58", "53"), AppStart.visibleTexts(list).take(9))
        // Each label stands over its column of values.
        for (column in listOf(R.id.me, R.id.top10k, R.id.top100k, R.id.overall)) {
            // For child 0, the labels, and child 1, the first values row, takes the on-screen x of
            // the view with this column's id. Equal x means the label sits over its value.
            val (label, value) = (0..1).map { list.getChildAt(it).requireViewById<View>(column).let { v -> IntArray(2).also(v::getLocationOnScreen)[0] } }
            assertEquals(label, value)
        }

        // The last of the 15 players, at the list's end.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // Idling lets the RecyclerView lay out the scrolled-to rows before their texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The last six visible texts are the last player's row.
        assertEquals(listOf("Evanilson", "BOU", "1", "0.9", "46.0", "36000"), AppStart.visibleTexts(list).takeLast(6))
    }

    @Test
    fun pushNotificationsListTheSettingsAToggleReachesTheStandInAndUpLeadsToTheMainScreen() {
        // Granting POST_NOTIFICATIONS up front means the screen runs with permission already
        // given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val screen = AppStart.launch("ann@example.com") { it.activity is MainActivity }
        screen.tapInDrawer("Push notifications")
        // Robolectric only records the started intent, so the test builds the activity itself from
        // that intent.
        val intent = shadowOf(screen.activity).nextStartedActivity
        // Each open builds a fresh activity from a copy of the intent.
        val open = { Robolectric.buildActivity(PushNotificationsActivity::class.java, Intent(intent)).setup().get() }

        val push = open()
        waitFor(push, "Deadline")
        assertEquals(listOf("Fantasy Football Fix", "Price changes", "Daily risers and fallers in your squad", "Goals",
            "Goals and assists of your players", "Deadline", "A reminder before each deadline"), AppStart.visibleTexts(push.window.decorView))
        // Only Price changes is on at first.
        assertEquals(listOf(true, false, false), switches(push.window.decorView).map { it.isChecked })

        // Goals on; the settings opened again come from the stand-in.
        switches(push.window.decorView)[1].performClick()
        var again: PushNotificationsActivity
        // The toggle reaches the server asynchronously, so the test reopens the screen for up to
        // 10 s of real time until Goals reads as checked.
        val end = System.currentTimeMillis() + 10_000
        do {
            again = open()
            waitFor(again, "Deadline")
        } while (System.currentTimeMillis() < end && !switches(again.window.decorView)[1].isChecked)
        assertEquals(listOf(true, true, false), switches(again.window.decorView).map { it.isChecked })

        val toolbar = again.requireViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        // Under Robolectric navigateUpTo goes nowhere; the up arrow's target is the main screen.
        assertEquals(MainActivity::class.java.name, again.supportParentActivityIntent!!.component!!.className)
    }
}
