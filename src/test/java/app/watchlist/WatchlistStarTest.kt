/*
 * Taps the watchlist star on rows of a PriceChangeAdapter laid out in a RecyclerView, and checks
 * the server's watchlist, the stored players' isOnWatchlist flags and the calls the presenter made
 * on its view. setUp logs in, loads the squad and every price-change player, and builds a
 * WatchlistPresenter whose view is a reflection Proxy that records only method names. The adapter
 * and the presenter share the test's Bus, and some tests also post WatchlistAddRequest or
 * WatchlistRemoveRequest straight onto it. The server's watchlist starts as 31 and 33, and the
 * players by name start with code 7.
 */
package app.watchlist

import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.StandInApi
import app.network.StandInApi.Companion.ANN
import app.network.StandInApi.Companion.PASSWORD
import app.network.SyncRepository
import com.squareup.otto.Bus
import app.pricing.DataService
import app.pricing.NetworkUtils
import app.pricing.PreferenceStore
import app.watchlist.events.WatchlistAddRequest
import app.watchlist.events.WatchlistRemoveRequest
import com.velrarel.fantasyfootballfix.data.model.PriceChangePlayer
import com.velrarel.fantasyfootballfix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class WatchlistStarTest {
    private lateinit var api: StandInApi
    private lateinit var sync: SyncRepository
    private val bus = Bus()
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceStore(context)
    /** The names of the WatchlistView methods the presenter called, in order. */
    private val calls = mutableListOf<String>()

    @Before
    fun setUp() {
        api = StandInApi()
        sync = SyncRepository(api.api, bus, api.data)
        // setUp marks the user logged in for every test; aLoggedOutStarTapAsksToLogIn turns this
        // off again afterwards.
        prefs.putBoolean("logged_in", true)
        api.data.setPlProfileCookie("cookie")
        sync.fetchToken(ANN, PASSWORD)
        sync.loadSquad()
        sync.loadAllPriceChangePlayers()
        // The handler records the called method's name and ignores its arguments and the proxy;
        // the block's Unit result is what each view call returns.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WatchlistView::class.java)) { _, method, _ ->
            calls += method.name
        } as WatchlistView
        val networkUtils = NetworkUtils(context)
        // The presenter is kept in no field; after refresh, the tests reach it only through the
        // Bus and the recorded calls.
        WatchlistPresenter(view, bus, api.data, networkUtils, prefs, sync, DataService(api.data, sync, networkUtils))
            .refresh()
    }

    @After
    fun tearDown() = api.stop()

    /** The players by name on a laid-out list; row 0 is Alexander-Arnold (code 7), not on the watchlist. */
    private fun showList(players: List<PriceChangePlayer> = api.data.getAllPriceChangePlayersByName(true)): RecyclerView {
        val list = RecyclerView(ContextThemeWrapper(context, R.style.AppTheme))
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = PriceChangeAdapter(context, bus, players,
            NetworkUtils(context), prefs).apply { freeze() }
        // Measuring and laying out at a fixed 1080 by 1920 creates the first rows without a
        // window, so findViewHolderForAdapterPosition can find them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /**
     * The cast throws when no holder is laid out at that position.
     */
    private fun RecyclerView.row(position: Int) =
        findViewHolderForAdapterPosition(position) as PriceChangeAdapter.PriceChangeViewHolder

    /**
     * Reads the server's watchlist codes with the stored token, in the order the server keeps
     * them.
     */
    private fun serverWatchlist() = api.api.getWatchlistData(api.data.token).execute().body()!!.players.map { it.code }

    @Test
    fun aStarAddsThePlayerOnTheServerAndASecondTapRemovesIt() {
        api.server.setPremium(ANN, true)
        val list = showList()

        list.row(0).playerPhoto.performClick()
        // Code 7 goes on after the starting 31 and 33.
        assertEquals(listOf(31, 33, 7), serverWatchlist())
        assertTrue(api.data.getPriceChangePlayerByCode(7).isOnWatchlist)
        assertEquals(View.VISIBLE, list.row(0).watchlistIcon.visibility)

        list.row(0).playerPhoto.performClick()
        assertEquals(listOf(31, 33), serverWatchlist())
        assertFalse(api.data.getPriceChangePlayerByCode(7).isOnWatchlist)
        assertEquals(View.GONE, list.row(0).watchlistIcon.visibility)
        // A premium add and remove shows nothing on the view: the proxy recorded no calls.
        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun withoutASubscriptionOrPastTheLimitTheAddIsRefusedWithItsMessage() {
        val list = showList()
        list.row(0).playerPhoto.performClick()
        // Without premium, the tap is refused with showUpgradeRequired and player 7 stays off the
        // watchlist.
        assertEquals(listOf("showUpgradeRequired"), calls)
        assertFalse(api.data.getPriceChangePlayerByCode(7).isOnWatchlist)

        api.server.setPremium(ANN, true)
        // With 31 and 33 already on it, codes 1 to 8 bring the list to ten entries; the add for 9
        // is then refused with showWatchlistLimit.
        for (code in 1..9) bus.post(WatchlistAddRequest(api.data.getPriceChangePlayerByCode(code)))

        assertEquals(listOf("showUpgradeRequired", "showWatchlistLimit"), calls)
        assertEquals(listOf(31, 33, 1, 2, 3, 4, 5, 6, 7, 8), serverWatchlist())
    }

    @Test
    fun aRememberedUserWithNoSavedDetailsEndsTheRefusedRequests() {
        api.server.setPremium(ANN, true)
        prefs.putBoolean("remember_me", true)
        // A remembered user whose stored token is only the string "JWT expired", with no details
        // saved.
        prefs.putString("token", "JWT expired")
        showList().row(0).playerPhoto.performClick()
        bus.post(WatchlistRemoveRequest(api.data.getPriceChangePlayerByCode(31)))

        // A later sign-in's token sends neither refused request again on its own.
        sync.fetchToken(ANN, PASSWORD)
        // After the new token, the server still holds only 31 and 33: neither the refused add of 7
        // nor the refused removal of 31 was sent again.
        assertEquals(listOf(31, 33), serverWatchlist())
    }

    @Test
    fun aRowReboundToAPlayerNoLongerStoredShowsNothingOfTheRowBefore() {
        // toList gives the adapter its own list, so it still holds the players after the store is
        // emptied.
        val list = showList(api.data.getAllPriceChangePlayersByName(true).toList())
        val row = list.row(0)
        api.data.deletePriceChangePlayers()

        // Rebinding the row to position 1 after the store was emptied leaves it invisible instead
        // of showing row 0's player.
        list.adapter!!.bindViewHolder(row, 1)
        assertEquals(View.INVISIBLE, row.itemView.visibility)
    }

    @Test
    fun aLoggedOutStarTapAsksToLogIn() {
        prefs.putBoolean("logged_in", false)

        showList().row(0).playerPhoto.performClick()

        assertEquals(listOf("showLoginRequired"), calls)
        // A logged-out tap leaves the server's watchlist unchanged.
        assertEquals(listOf(31, 33), serverWatchlist())
    }
}
