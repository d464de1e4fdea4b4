package pricechanges

import android.view.View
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
import org.robolectric.annotation.GraphicsMode
import start.AppStart
import start.Taps.await
import start.Taps.tap
import start.Taps.tapInDrawer
import start.Taps.views

/** The Price Change Predictor screen in the started app, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PriceChangesScreenTest {
    @After
    fun stop() = AppStart.stop()

    @Test
    fun theListsShowTheStoredPlayersAndFollowReloadsPullsSearchAndStars() {
        val screen = AppStart.launch("ann@example.com") { it.activity is MainActivity }
        val activity = screen.activity as MainActivity
        screen.tapInDrawer("Price changes")
        assertEquals("Price changes", activity.supportActionBar?.title)
        val pages = activity.supportFragmentManager.fragments.filterIsInstance<PriceChangesFragment>().single().childFragmentManager.fragments
        val all = pages.filterIsInstance<AllPlayersFragment>().single()
        val list = all.requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        await { list.adapter!!.itemCount == 40 }
        assertEquals(listOf("Salah", "Isak", "Palmer"), rows(list).take(3))
        // The Change column tells when each price changes, as the adapter writes it.
        val changes = views(list).filter { it.isShown && it.id == R.id.price_change_player_item_change_time }.map { (it as TextView).text.toString() }
        assertTrue(changes.toString(), changes.isNotEmpty() && changes.all { it in listOf("TNGT", "TOM", ">2") })

        // The reload stores all players, then the squad; search still finds the squad's players.
        screen.tapInDrawer("Reload squad")
        await { activity.supportFragmentManager.findFragmentByTag("loading_dialog") == null }
        all.requireView().requireViewById<EditText>(R.id.searchBarTextInputEditText).setText("sa")
        await { rows(list) == listOf("Isak", "Saka", "Salah", "Saliba", "Wissa") }
        assertEquals(listOf("Isak", "Saka", "Salah", "Saliba", "Wissa"), rows(list))

        // A pull stores the watchlist (Wood, Cunha) again; the open list shows the stored rows.
        all.requireView().requireViewById<EditText>(R.id.searchBarTextInputEditText).setText("")
        screen.tap("Name / Pos")
        pull(all)
        assertEquals(listOf("Wood★", "Wissa", "Watkins"), rows(list).take(3))
        // The star on the row showing Wood takes Wood off the watchlist.
        tapStar(list, "Wood")
        assertEquals(listOf("Cunha★"), rows(list).filter { it.endsWith("★") })

        screen.tap("My Squad")
        val squad = pages.filterIsInstance<SquadFragment>().single().requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        await { squad.adapter!!.itemCount == 15 }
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
        await { !fragment.requireView().requireViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing }
    }

    /** Taps the player photo (the star's toggle) in the row showing [name]. */
    private fun tapStar(list: RecyclerView, name: String) {
        val shown = views(list).first { it.isShown && it is TextView && it.text.toString() == name }
        generateSequence(shown) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.price_change_player_item_image) }.performClick()
        await { true }
    }
}
