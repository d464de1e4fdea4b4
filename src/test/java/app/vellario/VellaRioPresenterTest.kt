/*
 * Runs the matches presenter and the live-feed presenter side by side on one Bus and one data
 * store, after a login, and records every view call as a string. The test plays a pull-to-refresh
 * by hand: it binds and refreshes both presenters, calls fetchData on the matches presenter, then
 * calls sync.loadMatches and sync.loadSquad in the order the tab host follows. It then checks the
 * order of server requests and the exact sequence of calls each view got, so any extra, missing or
 * reordered spinner call fails it.
 */
package app.vellario

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.event.ui.LiveFeedPresenter
import app.event.ui.LiveFeedView
import app.network.StandInApi
import app.network.StandInApi.Companion.ANN
import app.network.StandInApi.Companion.PASSWORD
import app.network.SyncRepository
import com.squareup.otto.Bus
import app.pricing.NetworkUtils
import app.pricing.PreferenceStore
import com.velrarel.fantasyfootballfix.data.model.Event
import com.velrarel.fantasyfootballfix.data.model.Match
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class VellaRioPresenterTest {
    private lateinit var api: StandInApi
    private lateinit var sync: SyncRepository
    private lateinit var matches: VellaRioPresenter
    private lateinit var feed: LiveFeedPresenter
    private val matchesView = MatchesView()
    private val feedView = FeedView()

    @Before
    fun setUp() {
        api = StandInApi()
        // Logs in straight through the server's token store; runBlocking waits for the suspend
        // call to finish.
        runBlocking { api.tokens.login(ANN, PASSWORD, "cookie") }
        val context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        // Gives the active network internet access, as goOnline does in PriceChangePresenterTest,
        // before either NetworkUtils is asked.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val bus = Bus()
        sync = SyncRepository(api.api, bus, api.data)
        // Both presenters get the same Bus and data store but their own NetworkUtils and
        // PreferenceStore over the one context.
        matches = VellaRioPresenter(matchesView, bus, api.data, NetworkUtils(context), sync, PreferenceStore(context))
        feed = LiveFeedPresenter(feedView, bus, api.data, NetworkUtils(context), sync, PreferenceStore(context))
    }

    @After
    fun tearDown() = api.stop()

    @Test
    fun aPullOnMatchesSpinsBothTabsAndTheSquadLoadRedrawsAndStopsThem() {
        matches.bind()
        feed.bind()
        matches.refresh()
        feed.refresh()

        matches.fetchData()
        // The tab host carries the chain on after the latest events: matches, then squad.
        sync.loadMatches()
        sync.loadSquad()

        // Requests for "user/" are filtered out, so only the order of events, matches and squad is
        // compared.
        assertEquals(listOf("user/squad/events/", "matches/", "user/squad/"), api.paths.filter { it != "user/" })
        // The first two calls come while the store is still empty; the refresh then shows the
        // spinner, and the loads redraw the stored matches 9001 to 9003 and hide it.
        assertEquals(listOf("showMatches=[]", "hideLoading", "showLoading", "showMatches=[9001, 9002, 9003]", "hideLoading"), matchesView.calls)
        // Events are shown by minute, newest first, and two of them fall in minute 23.
        assertEquals(listOf("showEvents=[]", "hideLoading", "hideProgress", "showLiveProgress", "showLoading",
            "showEvents=[60, 51, 23, 23]", "hideLoading", "hideProgress"), feedView.calls)
    }

    private class MatchesView : VellaRioView {
        val calls = mutableListOf<String>()
        var refreshing = false
        /**
         * The refreshing flag follows the spinner calls, so isRefreshing answers with the last
         * one.
         */
        override fun showLoading() { refreshing = true; calls += "showLoading" }
        override fun hideLoading() { refreshing = false; calls += "hideLoading" }
        override fun showMatches(list: List<Match>) { calls += "showMatches=${list.map { it.code }}" }
        /**
         * Recorded as well, so the expected list shows that this chain never calls onLoadComplete.
         */
        override fun onLoadComplete() { calls += "onLoadComplete" }
        override fun isRefreshing() = refreshing
    }

    private class FeedView : LiveFeedView {
        val calls = mutableListOf<String>()
        var refreshing = false
        override fun showLoading() { refreshing = true; calls += "showLoading" }
        override fun hideLoading() { refreshing = false; calls += "hideLoading" }
        override fun showNetworkError() { calls += "showNetworkError" }
        override fun showEvents(events: List<Event>) { calls += "showEvents=${events.map { it.mins }}" }
        override fun isRefreshing() = refreshing
        override fun showLiveProgress() { calls += "showLiveProgress" }
        override fun hideProgress() { calls += "hideProgress" }
    }
}
