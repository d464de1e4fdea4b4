package app.event.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.norrizo.NorriZoFragment
import app.ui.binding.NorriZoFeedBinding
import app.ui.binding.NorriZoFragmentBinding
import com.velrarel.fantasyfootballfix.R
import com.velrarel.fantasyfootballfix.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppStart

/** The Live feed tab of Gameweek Live in the started app, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class LiveFeedFragmentTest {
    private var screen: AppStart.Screen? = null

    @After
    fun stop() {
        screen?.server?.stop()
        System.clearProperty("api.base.url")
        System.clearProperty("api.callbacks.main")
    }

    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end && !done())
    }

    @Test
    fun theTabListsTheLiveEventsNewestFirstAndAPullReloadsThem() {
        val screen = AppStart.launch("ann@example.com") { it.activity is MainActivity }.also { screen = it }
        val activity = screen.activity as MainActivity
        // The drawer's Gameweek live row, tapped as a user does.
        val title = activity.getString(R.string.gameweek_live_title)
        fun find(view: View, match: (View) -> Boolean): View? = if (match(view)) view
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }
        find(activity.window.decorView) { it.parent is RecyclerView && find(it) { t -> (t as? TextView)?.text == title } != null }!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("gameweek_live"), activity.supportFragmentManager.fragments.map { it.tag })
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NorriZoFragment>().single()
        NorriZoFragmentBinding.bind(host.requireView()).tabLayout.getTabAt(2)!!.view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = host.childFragmentManager.fragments.filterIsInstance<GameweekPlayersFragment>().single()
        val feed = NorriZoFeedBinding.bind(tab.requireView())
        val details = listOf("Gvardiol booked", "Salah scores", "Gabriel assist", "Saka scores")
        fun rows() = AppStart.visibleTexts(feed.recyclerView).filter { row -> details.any { row.endsWith(it) } }
        settle { !feed.liveFeedSwipeRefresh.isRefreshing && rows().size == 4 }
        assertEquals(details, rows().map { row -> details.first { row.endsWith(it) } })

        // A pull shows the spinner until the host's chain (latest events, matches, squad) ends
        // with the loaded squad, which lists the stored events anew.
        val shown = feed.recyclerView.adapter
        tab.onRefresh()
        assertTrue(feed.liveFeedSwipeRefresh.isRefreshing)
        settle { !feed.liveFeedSwipeRefresh.isRefreshing }
        assertNotSame(shown, feed.recyclerView.adapter)
        assertEquals(details, rows().map { row -> details.first { row.endsWith(it) } })
    }
}
