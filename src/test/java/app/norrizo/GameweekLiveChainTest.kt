/*
 * Drives the Gameweek Live host presenter and the Team tab presenter together on one Otto Bus,
 * with SyncRepository and DataService working against StandInApi, and checks both the order of
 * requested endpoints and the callbacks each recording view receives. setUp gives Robolectric's
 * connectivity shadow an internet-capable network, fetches a token through SyncRepository and then
 * clears api.paths, so that only the calls under test are recorded. Each test triggers
 * team.refresh, home.bind or team.refreshTeamData and compares api.paths with the expected request
 * order. The recording views turn callbacks into strings, and RecordingTeamView.summary collapses
 * runs of addPlayerPoints into a count so that a 15-player squad reads as one entry.
 */
package app.norrizo

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.network.StandInApi
import app.network.StandInApi.Companion.ANN
import app.network.StandInApi.Companion.PASSWORD
import app.network.SyncRepository
import com.squareup.otto.Bus
import app.pricing.DataService
import app.pricing.NetworkUtils
import app.pricing.PreferenceStore
import app.teamfragment.TeamPresenter
import app.teamfragment.TeamView
import com.velrarel.fantasyfootballfix.data.model.Live
import com.velrarel.fantasyfootballfix.data.model.PointsPlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The Gameweek Live host and its Team tab on one bus, with the real repositories against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class GameweekLiveChainTest {
    private lateinit var api: StandInApi
    private lateinit var home: HomePresenter
    private lateinit var team: TeamPresenter
    private val homeView = RecordingHomeView()
    private val teamView = RecordingTeamView()

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        // The shadow gives the active network the INTERNET capability, so code that checks
        // connectivity through this application context finds an internet-capable network.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        api = StandInApi()
        val bus = Bus()
        val sync = SyncRepository(api.api, bus, api.data)
        // The cookie and saved credentials go into api.data, and both presenters are later handed
        // this same api.data, so they see the state fetchToken leaves behind.
        api.data.setPlProfileCookie("cookie")
        api.data.saveUserDetails(ANN, PASSWORD)
        sync.fetchToken(ANN, PASSWORD)
        // Clearing here drops the token request, so each test's expected path list starts at its
        // own first call.
        api.paths.clear()
        val network = NetworkUtils(context)
        val preferences = PreferenceStore(context)
        // Both presenters get the same Bus, api.data, NetworkUtils and PreferenceStore; the tests
        // rely on a load started by home.bind showing up in teamView's calls.
        home = HomePresenter(homeView, DataService(api.data, sync, network), sync, bus, api.data, preferences)
        team = TeamPresenter(teamView, bus, api.data, network, sync, preferences)
    }

    @After
    fun tearDown() = api.stop()

    @Test
    fun openingRunsLatestEventsMatchesAndSquadInOrderAndEndsWithLoadingHidden() {
        // team.refresh runs before home.bind, and all of the squad callbacks in teamView come
        // after it, so they follow from the requests that home.bind makes.
        team.refresh()
        home.bind()

        // The order is latest events, then matches, then the squad; a request added or swapped
        // anywhere fails this check.
        assertEquals(listOf("user/squad/events/", "matches/", "user/squad/"), api.paths)
        // The list reads as follows: refresh's hideLoading, then onSquadDataUpdated, then 15
        // addPlayerPoints collapsed to players=15, then showLiveData, then a closing hideLoading.
        assertEquals(listOf("hideLoading", "onSquadDataUpdated", "players=15", "showLiveData", "hideLoading"), teamView.summary())
    }

    @Test
    fun aPullOnTheTeamTabShowsTheSpinnerUntilTheSquadArrives() {
        home.bind()
        team.refresh()
        // The opening load has already run, so clearing paths and calls here leaves only what the
        // pull produces.
        api.paths.clear()
        teamView.calls.clear()

        team.refreshTeamData()

        assertEquals(listOf("user/squad/events/", "matches/", "user/squad/"), api.paths)
        // Unlike the opening, a pull starts with showLoading, and the spinner stays up until the
        // squad callbacks have arrived.
        assertEquals(listOf("showLoading", "onSquadDataUpdated", "players=15", "showLiveData", "hideLoading"), teamView.summary())
    }

    @Test
    fun aRejectedTokenForAForgottenUserShowsTheLoginMessage() {
        // Every request is answered with 401 from here on, yet the events call is still the first
        // one made.
        api.server.setOutage(401)
        team.refresh()
        home.bind()

        assertEquals("user/squad/events/", api.paths.first())
        // showOfflineMessage is filtered out, so the check only requires that showLoginScreen is
        // the home view's sole other call.
        assertEquals(listOf("showLoginScreen"), homeView.calls.filter { it != "showOfflineMessage" })
        // Even when the token is rejected, the Team tab's last call must hide its spinner.
        assertEquals("hideLoading", teamView.calls.last())
    }

    @Test
    fun aServerErrorBeforeAnythingLoadedShowsTheLoadError() {
        api.server.setOutage(500)
        home.bind()

        // With a 500 and nothing loaded yet, showLoadError is the home view's only call apart from
        // any offline message.
        assertEquals(listOf("showLoadError"), homeView.calls.filter { it != "showOfflineMessage" })
    }

    private class RecordingHomeView : HomeMvpView {
        val calls = mutableListOf<String>()
        private var reloading = false
        override fun showLoading() { calls += "showLoading" }
        override fun hideLoading() { calls += "hideLoading" }
        /**
         * isDataLoaded reports whatever setRefreshing last set, which is false until setRefreshing
         * is first called.
         */
        override fun isDataLoaded() = reloading
        override fun setRefreshing(refreshing: Boolean) { reloading = refreshing; calls += "setRefreshing=$refreshing" }
        override fun showLoadError() { calls += "showLoadError" }
        override fun showLoginScreen() { calls += "showLoginScreen" }
        override fun showOfflineMessage() { calls += "showOfflineMessage" }
        override fun removeReloadSnackbar() { calls += "removeReloadSnackbar" }
    }

    private class RecordingTeamView : TeamView {
        val calls = mutableListOf<String>()
        private var refreshing = false
        /**
         * For example, calls [hideLoading, addPlayerPoints, addPlayerPoints, showLiveData] give
         * [hideLoading, players=2, showLiveData]. A call is only merged into the previous entry
         * when that entry starts with "players=", so two runs with another call between them give
         * two separate counts.
         */
        fun summary(): List<String> {
            val out = mutableListOf<String>()
            for (call in calls) {
                if (call == "addPlayerPoints" && out.lastOrNull()?.startsWith("players=") == true) {
                    out[out.size - 1] = "players=" + (out.last().removePrefix("players=").toInt() + 1)
                } else out += if (call == "addPlayerPoints") "players=1" else call
            }
            return out
        }
        /**
         * refreshing follows showLoading and hideLoading, so isRefreshing is true only between the
         * two.
         */
        override fun showLoading() { refreshing = true; calls += "showLoading" }
        override fun hideLoading() { refreshing = false; calls += "hideLoading" }
        override fun showNetworkError() { calls += "showNetworkError" }
        override fun isRefreshing() = refreshing
        override fun showPlayerDetails(selectedPlayer: PointsPlayer) { calls += "showPlayerDetails" }
        override fun showLiveData(live: Live, gameweek: Int) { calls += "showLiveData" }
        override fun addPlayerPoints(pointsPlayer: PointsPlayer) { calls += "addPlayerPoints" }
        override fun onSquadDataUpdated() { calls += "onSquadDataUpdated" }
    }
}
