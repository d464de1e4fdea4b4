/*
 * Starts the app with a logged-in account through AppStart.launch and opens the price changes
 * screen from the drawer. It follows the all-players list through a sort, a star tap, a squad
 * reload, a search, a pull and the My Squad tab. rows() binds a fresh holder for every adapter
 * position, so it sees rows off screen, while shownRows() reads only the children the list has
 * drawn. Website is a second client of the same account that calls the stub server over
 * HttpURLConnection with its own token. Each step leaves state the next one depends on, so the
 * steps run in one test.
 */
package pricechanges

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import apistub.ApiStubServer
import app.squad.ui.SquadFragment
import app.ui.fragment.AllPlayersFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.velrarel.fantasyfootballfix.R
import com.velrarel.fantasyfootballfix.ui.main.MainActivity
import java.net.HttpURLConnection
import java.net.URL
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
        // The pages are the children of the single PriceChangesFragment's own fragment manager;
        // single() fails unless there is exactly one.
        val pages = activity.supportFragmentManager.fragments.filterIsInstance<PriceChangesFragment>().single().childFragmentManager.fragments
        val all = pages.filterIsInstance<AllPlayersFragment>().single()
        val list = all.requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        // The list is complete once the adapter holds all 40 players.
        await { list.adapter!!.itemCount == 40 }
        assertEquals(listOf("Salah", "Isak", "Palmer"), rows(list).take(3))
        // The Change column tells when each price changes, as the adapter writes it.
        val changes = views(list).filter { it.isShown && it.id == R.id.price_change_player_item_change_time }.map { (it as TextView).text.toString() }
        // Every shown change time must be one of the three codes; the list of texts serves as the
        // failure message.
        assertTrue(changes.toString(), changes.isNotEmpty() && changes.all { it in listOf("TNGT", "TOM", ">2") })

        // The login synced the watchlist's stars (Wood, Cunha); the star on Wood's row takes him off the stand-in's watchlist.
        assertEquals(setOf("Wood★", "Cunha★"), rows(list).filter { it.endsWith("★") }.toSet())
        // Sorting by the name header reorders the rows; the expected first three pin down that
        // order.
        screen.tap("Name / Pos")
        assertEquals(listOf("Wood★", "Wissa", "Watkins"), rows(list).take(3))
        tapStar(list, "Wood")
        assertEquals(listOf("Cunha★"), rows(list).filter { it.endsWith("★") })
        val website = Website(screen.server)
        // The server's watchlist keeps a single player code, so the tap reached the server and not
        // only the local row.
        assertEquals("[33]", website.call("GET", "user/squad/watchlist/").getAsJsonArray("players").map { it.asJsonObject["code"] }.toString())

        // The reload stores all players, then the squad; search still finds the squad's players.
        screen.tapInDrawer("Reload squad")
        // The reload shows a dialog tagged "loading_dialog"; its removal marks the end of the
        // reload.
        await { activity.supportFragmentManager.findFragmentByTag("loading_dialog") == null }
        all.requireView().requireViewById<EditText>(R.id.searchBarTextInputEditText).setText("sa")
        // The filter matches case-insensitively anywhere in the name: "Saka" matches through its
        // capital S, and "Isak" through its middle letters.
        await { rows(list) == listOf("Isak", "Saka", "Salah", "Saliba", "Wissa") }
        assertEquals(listOf("Isak", "Saka", "Salah", "Saliba", "Wissa"), rows(list))

        // A pull stores the stand-in's watchlist (Cunha) again; the open list shows the stored rows.
        all.requireView().requireViewById<EditText>(R.id.searchBarTextInputEditText).setText("")
        // The search box was cleared first, so the pull refreshes the full list.
        pull(all)
        assertEquals(listOf("Wood", "Wissa", "Watkins"), rows(list).take(3))
        assertEquals(listOf("Cunha★"), rows(list).filter { it.endsWith("★") })

        // Salah, starred on the website, shows his star in the open My Squad list once the squad is reloaded.
        screen.tap("My Squad")
        // The squad page sits in the same child fragment manager as the all-players page.
        val squad = pages.filterIsInstance<SquadFragment>().single().requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        await { squad.adapter!!.itemCount == 15 }
        assertEquals(15, rows(squad).filter { it.isNotBlank() }.size)
        // The account's premium flag is set on the server before the website adds to the
        // watchlist.
        screen.server.setPremium("ann@example.com", true)
        website.call("POST", "user/squad/watchlist/", """{"codes": [15]}""")
        screen.tapInDrawer("Reload squad")
        // shownRows reads the rows as drawn, so the star must show in the attached list and not
        // just in a fresh bind.
        await { "Salah★" in shownRows(squad) }
        assertTrue(shownRows(squad).toString(), "Salah★" in shownRows(squad))
    }

    /** Another client of ann's account (the website, say): its calls go straight to the stand-in. */
    private class Website(private val server: ApiStubServer) {
        /**
         * Null while init's login runs, so that first call goes out without an Authorization
         * header.
         */
        private var token: String? = null

        init {
            // Logs in as the same account with a form-encoded body and keeps the token the server
            // returns.
            token = call("POST", "user/", "email=ann%40example.com&password=goal-line&profile=1001")["token"].asString
        }

        fun call(method: String, path: String, body: String? = null): JsonObject =
            (URL(server.baseUrl() + path).openConnection() as HttpURLConnection).run {
                requestMethod = method
                token?.let { setRequestProperty("Authorization", "JWT $it") }
                // Setting doOutput before writing is what lets the body be sent.
                body?.let { doOutput = true; outputStream.use { out -> out.write(it.toByteArray()) } }
                // The whole answer must be one JSON object, or asJsonObject throws.
                JsonParser.parseString(inputStream.bufferedReader().readText()).asJsonObject
            }
    }

    /** The names the rows show (★ when starred), each row bound as the list draws it. */
    private fun rows(list: RecyclerView): List<String> = with(list.adapter!!) {
        (0 until itemCount).map { position -> row(createViewHolder(list, getItemViewType(position)).also { bindViewHolder(it, position) }.itemView) }
    }

    /** The rows the list shows now, as last drawn. */
    private fun shownRows(list: RecyclerView): List<String> = (0 until list.childCount).map { row(list.getChildAt(it)) }

    /**
     * A star that is INVISIBLE or GONE counts as unstarred.
     */
    private fun row(view: View): String = view.requireViewById<TextView>(R.id.price_change_player_item_name).text.toString() +
        if (view.requireViewById<View>(R.id.price_change_player_item_star).visibility == View.VISIBLE) "★" else ""

    /** A pull on the list, then its end. */
    private fun pull(fragment: AllPlayersFragment) {
        (fragment as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // onRefresh is called directly, as a pull would call it; the cast throws if the fragment
        // is not the listener, and the wait ends once the spinner stops.
        await { !fragment.requireView().requireViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing }
    }

    /** Taps the player photo (the star's toggle) in the row showing [name]. */
    private fun tapStar(list: RecyclerView, name: String) {
        val shown = views(list).first { it.isShown && it is TextView && it.text.toString() == name }
        // Walks up from the name's text view until an ancestor contains the row's image, then
        // clicks that image.
        generateSequence(shown) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.price_change_player_item_image) }.performClick()
        // await { true } runs one looper round plus the settling rounds, so the click's work
        // finishes.
        await { true }
    }
}
