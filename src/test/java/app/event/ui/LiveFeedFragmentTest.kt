/*
 * Launches the app signed in, opens Gameweek live from the drawer and then its Live feed tab, and
 * reads the feed's rows and badges once loading ends. It then calls onRefresh directly and checks
 * three things: the spinner shows, a new adapter replaces the old one, and the rows come back
 * unchanged.
 */
package app.event.ui

import android.widget.TextView
import app.norrizo.NorriZoFragment
import app.ui.binding.NorriZoFeedBinding
import com.velrarel.fantasyfootballfix.R
import com.velrarel.fantasyfootballfix.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.AppStart
import start.Taps.await
import start.Taps.tap
import start.Taps.tapInDrawer
import start.Taps.views

/** The Live feed tab of Gameweek Live in the started app, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveFeedFragmentTest {
    /**
     * Stops what AppStart.launch started, after each test.
     */
    @After
    fun stop() = AppStart.stop()

    @Test
    fun theTabListsTheLiveEventsNewestFirstWithTheirBadgesAndAPullReloadsThem() {
        val screen = AppStart.launch("ann@example.com") { it.activity is MainActivity }
        val activity = screen.activity as MainActivity
        screen.tapInDrawer("Gameweek live")
        // At this point only the Gameweek live fragment is attached to the activity.
        assertEquals(listOf("gameweek_live"), activity.supportFragmentManager.fragments.map { it.tag })
        screen.tap("Live feed")
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NorriZoFragment>().single()
        val tab = host.childFragmentManager.fragments.filterIsInstance<LiveFeedFragment>().single()
        val feed = NorriZoFeedBinding.bind(tab.requireView())
        val details = listOf("Gvardiol booked", "Salah scores", "Gabriel assist", "Saka scores")
        // Keeps only the texts that end in a known detail, which drops headers and other labels.
        fun rows() = AppStart.visibleTexts(feed.recyclerView).filter { row -> details.any { row.endsWith(it) } }
        fun badges() = views(feed.recyclerView).filter { it.isShown && it.id == R.id.event_item_icon }.map { (it as TextView).text.toString() }
        // Waits until the first load has finished and all four events are shown.
        await { !feed.liveFeedSwipeRefresh.isRefreshing && rows().size == 4 }
        // Mapping each row to the detail it ends with checks the order as well as the set.
        assertEquals(details, rows().map { row -> details.first { row.endsWith(it) } })
        // The app's event types: yellow card, goal, assist, goal.
        assertEquals(listOf("Y", "G", "A", "G"), badges())

        // A pull shows the spinner until the host's chain (latest events, matches, squad) ends
        // with the loaded squad, which lists the stored events anew.
        val shown = feed.recyclerView.adapter
        tab.onRefresh()
        assertTrue(feed.liveFeedSwipeRefresh.isRefreshing)
        await { !feed.liveFeedSwipeRefresh.isRefreshing }
        // A different adapter instance shows the list was rebuilt rather than left in place.
        assertNotSame(shown, feed.recyclerView.adapter)
        assertEquals(details, rows().map { row -> details.first { row.endsWith(it) } })
    }
}
