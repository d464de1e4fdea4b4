package pricechanges

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.squad.ui.SquadFragment
import app.ui.fragment.AllPlayersFragment
import com.velrarel.fantasyfootballfix.R
import com.velrarel.fantasyfootballfix.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppStart
import start.Taps.await
import start.Taps.tapInDrawer
import start.Taps.views
import java.time.Duration

/** The Price Change Predictor screen in the started app, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class PriceChangesScreenTest {
    private var screen: AppStart.Screen? = null

    @After
    fun stop() {
        screen?.server?.stop()
        System.clearProperty("api.base.url")
        System.clearProperty("api.callbacks.main")
    }

    @Test
    fun theListsShowTheStoredPlayersAndFollowReloadsPullsSearchAndStars() {
        val screen = AppStart.launch("ann@example.com") { it.activity is MainActivity }.also { screen = it }
        val activity = screen.activity as MainActivity
        tap(activity.window.decorView, "Price changes")
        assertEquals("Price changes", activity.supportActionBar?.title)
        val pages = activity.supportFragmentManager.fragments.filterIsInstance<PriceChangesFragment>().single().childFragmentManager.fragments
        val all = pages.filterIsInstance<AllPlayersFragment>().single()
        val list = all.requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.adapter!!.itemCount == 40 }
        assertEquals(listOf("Salah", "Isak", "Palmer"), rows(list).take(3))

        // The reload stores all players, then the squad; search still finds the squad's players.
        tap(activity.window.decorView, "Reload squad")
        waitFor { activity.supportFragmentManager.findFragmentByTag("loading_dialog") == null }
        all.requireView().requireViewById<EditText>(R.id.searchBarTextInputEditText).setText("sa")
        waitFor { rows(list) == listOf("Isak", "Saka", "Salah", "Saliba", "Wissa") }
        assertEquals(listOf("Isak", "Saka", "Salah", "Saliba", "Wissa"), rows(list))

        // A pull stores the watchlist (Wood, Cunha) again; the open list shows the stored rows.
        all.requireView().requireViewById<EditText>(R.id.searchBarTextInputEditText).setText("")
        tap(all.requireView(), "Name / Pos")
        pull(all)
        assertEquals(listOf("Wood★", "Wissa", "Watkins"), rows(list).take(3))
        // The star on the row showing Wood takes Wood off the watchlist.
        tap(list, "Wood", R.id.price_change_player_item_image)
        assertEquals(listOf("Cunha★"), rows(list).filter { it.endsWith("★") })

        tap(activity.window.decorView, "My Squad")
        val squad = pages.filterIsInstance<SquadFragment>().single().requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        waitFor { squad.adapter!!.itemCount == 15 }
        assertEquals(15, rows(squad).filter { it.isNotBlank() }.size)
    }

    /** The names the rows show (★ when starred), each row bound as the list draws it. */
    private fun rows(list: RecyclerView): List<String> = with(list.adapter!!) {
        (0 until itemCount).map { position ->
            val row = createViewHolder(list, getItemViewType(position)).also { bindViewHolder(it, position) }.itemView
            row.requireViewById<TextView>(R.id.price_change_player_item_name).text.toString() +
                if (row.requireViewById<View>(R.id.price_change_player_item_star).visibility == View.VISIBLE) "★" else ""
        }
    }

    /** A pull on the list, then its end. */
    private fun pull(fragment: AllPlayersFragment) {
        (fragment as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { !fragment.requireView().requireViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing }
    }

    /** Taps the view showing [text] ([target]: a view beside it in its row), or what holds it. */
    private fun tap(root: View, text: String, target: Int = 0) {
        val shown = find(root) { it is TextView && it.text.toString() == text }!!
        val row = generateSequence(shown) { it.parent as? View }
        (if (target != 0) row.firstNotNullOf { it.findViewById<View>(target) } else row.first { it.isClickable }).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    @Test
    fun theChangeColumnTellsWhenEachPriceChanges() {
        val screen = AppStart.launch("ann@example.com") { it.activity is MainActivity }.also { screen = it }
        screen.tapInDrawer("Price changes")
        val changes = { views(screen.activity.window.decorView).filter { it.isShown && it.id == R.id.price_change_player_item_change_time }
            .map { (it as TextView).text.toString() } }
        await { changes().isNotEmpty() }
        assertTrue(changes().toString(), changes().isNotEmpty() && changes().all { it in listOf("TNGT", "TOM", ">2") })
    }
}
