/*
 * Drives PriceChangePresenter against the StandInApi server with the device marked online, and
 * records in RecordingView what the presenter hands its view. setUp gives the presenter, a
 * SyncRepository and a ContentRepository one Bus and the StandInApi's data store, then calls
 * refresh before every test. Tests then compare the request paths the server saw, the stored
 * players and the view's last list. RecordingView throws on either error callback, so any error
 * the presenter reports fails the test at once.
 */
package app.ui.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.network.ContentRepository
import app.network.StandInApi
import app.network.StandInApi.Companion.ANN
import app.network.StandInApi.Companion.PASSWORD
import app.network.SyncRepository
import com.squareup.otto.Bus
import app.pricing.NetworkUtils
import app.pricing.PreferenceStore
import com.velrarel.fantasyfootballfix.data.model.PriceChangePlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class PriceChangePresenterTest {
    private lateinit var api: StandInApi
    private lateinit var sync: SyncRepository
    private lateinit var presenter: PriceChangePresenter
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceStore(context)
    private val view = RecordingView()

    @Before
    fun setUp() {
        api = StandInApi()
        // Marked online before anything builds a NetworkUtils or asks it whether the device is
        // connected.
        goOnline(context)
        // The SyncRepository, the presenter and the ContentRepository all share this one Bus.
        val bus = Bus()
        sync = SyncRepository(api.api, bus, api.data)
        presenter = PriceChangePresenter(view, bus, api.data, NetworkUtils(context), prefs, sync,
            ContentRepository(api.api, bus, api.data))
        presenter.refresh()
    }

    @After
    fun tearDown() = api.stop()

    @Test
    fun aSortAndItsReverseGiveTheStoredPlayersInOrder() {
        presenter.checkLogin()
        // The only request is for the players: this user isn't logged in, so no watchlist is asked
        // for, unlike the logged-in test below.
        assertEquals(listOf("players/"), api.paths)
        assertFalse(view.loading)
        // The expected orders are worked out from the store's own names, apart from the
        // presenter's sorting.
        val names = api.data.allPriceChangePlayers.map { it.knownName }

        // The presenter reads the sort column and direction from the view through getSortState and
        // isAscending, so they are set here before each applySortOrder.
        view.sort = "NAME"
        view.asc = true
        presenter.applySortOrder()
        assertEquals(names.sorted(), view.names())
        view.asc = false
        presenter.applySortOrder()
        assertEquals(names.sortedDescending(), view.names())
    }

    @Test
    fun searchFindsAnAccentedNameByPartOfItsPlainForm() {
        presenter.checkLogin()

        // The plain, lower-case "muno" has to match the stored "Muñoz"; the one-name result also
        // shows that no other stored name matches it.
        presenter.filterPlayers("muno")

        assertEquals(listOf("Muñoz"), view.names())
    }

    @Test
    fun aLoggedInPullLoadsTheWatchlistThenThePlayersAndStarsThem() {
        prefs.putBoolean("logged_in", true)
        api.data.setPlProfileCookie("cookie")
        sync.fetchToken(ANN, PASSWORD)
        sync.loadSquad()
        // Clears the requests made by the logging-in steps, so only those made by checkLogin are
        // compared.
        api.paths.clear()

        presenter.checkLogin()

        assertEquals(listOf("user/squad/watchlist/", "players/"), api.paths)
        assertFalse(view.loading)
        // Codes 31 and 33 are the watchlist the server starts with, as WatchlistStarTest's server
        // reads also show.
        assertEquals(listOf(31, 33), api.data.allPriceChangePlayers.filter { it.isOnWatchlist }.map { it.code })
    }

    private class RecordingView : PriceChangeView {
        var loading = false
        var sort = "PROGRESS"
        var asc = false
        var players: List<PriceChangePlayer> = emptyList()

        fun names() = players.map { it.knownName }

        override fun showLoading() { loading = true }
        override fun hideLoading() { loading = false }
        /**
         * Reports the last spinner call, so the presenter sees the loading state it set itself.
         */
        override fun isRefreshing() = loading
        override fun getSortState() = sort
        override fun isAscending() = asc
        override fun setPriceChanges(priceChanges: List<PriceChangePlayer>) { players = priceChanges }
        override fun showPlayers(players: List<PriceChangePlayer>) { this.players = players }
        /**
         * Both error callbacks throw, so a test passes only if the presenter reports no error.
         */
        override fun showNetworkError() = throw AssertionError("no network")
        override fun showError() = throw AssertionError("refresh failed")
    }
}

/** Gives the device's active network internet access, which NetworkUtils.isConnected asks for. */
internal fun goOnline(context: Context) {
    val manager = context.getSystemService(ConnectivityManager::class.java)!!
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    // Attaches the internet capability to whichever network the shadow reports as active.
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
}
