/*
 * Drives SquadPresenter with a RecordingView against StandInApi, through SyncRepository, a
 * PreferenceStore and NetworkUtils, after goOnline. Each test sets preferences and credentials and
 * runs bind or refresh to reach its start state. It then clears what was recorded, calls
 * refreshSquad, and checks the requests made and the order of view calls. The cases are a
 * logged-in pull followed by sorting by value, a remembered user whose stored password the server
 * refuses, and a logged-out pull that makes no request.
 */
package app.squad.ui

import app.network.StandInApi
import app.network.StandInApi.Companion.ANN
import app.network.StandInApi.Companion.PASSWORD
import app.network.SyncRepository
import com.squareup.otto.Bus
import app.pricing.NetworkUtils
import app.pricing.PreferenceStore
import app.ui.fragment.goOnline
import com.velrarel.fantasyfootballfix.data.model.PriceChangePlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SquadPresenterTest {
    private lateinit var api: StandInApi
    private lateinit var sync: SyncRepository
    private lateinit var presenter: SquadPresenter
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceStore(context)
    private val view = RecordingView()

    @Before
    fun setUp() {
        api = StandInApi()
        goOnline(context)
        val bus = Bus()
        sync = SyncRepository(api.api, bus, api.data)
        // The presenter and the test share one SyncRepository, so a token fetched through sync in
        // a test is the one the presenter uses.
        presenter = SquadPresenter(view, bus, api.data, NetworkUtils(context), prefs, sync)
    }

    @After
    fun tearDown() = api.stop()

    @Test
    fun aPullLoadsTheSquadThatThenSortsByValue() {
        // The logged_in flag, the cookie and a token are all in place before bind, so the first
        // refresh can load the squad.
        prefs.putBoolean("logged_in", true)
        api.data.setPlProfileCookie("cookie")
        sync.fetchToken(ANN, PASSWORD)
        presenter.bind()
        presenter.refresh()
        api.paths.clear()
        view.calls.clear()

        presenter.refreshSquad()
        // Passing false leaves the players in descending order of price, as the last assertion
        // checks.
        presenter.sortByCurrentValue(false)

        // A pull requests only the squad, with no token request before it.
        assertEquals(listOf("user/squad/"), api.paths)
        assertEquals(listOf("showLoading", "stopListAnimation", "hideLoading"), view.calls)
        val prices = view.players.map { it.price }
        // The codes are sorted first, so this only checks which 15 players arrived, not their
        // order.
        assertEquals(listOf(1, 2, 5, 6, 8, 11, 12, 15, 16, 17, 18, 21, 28, 29, 36), view.players.map { it.code }.sorted())
        assertEquals(prices.sortedDescending(), prices)
    }

    @Test
    fun aRememberedUsersPullWhoseTokenCannotBeRenewedStopsTheSpinner() {
        // No token yet (the squad load answers 401) and a stored password the server refuses.
        prefs.putBoolean("logged_in", true)
        prefs.putBoolean("remember_me", true)
        api.data.setPlProfileCookie("cookie")
        // fetchToken is never called, so no token is stored, and the saved password is one the
        // server refuses.
        api.data.saveUserDetails(ANN, "changed-on-the-website")
        presenter.refresh()
        view.calls.clear()

        presenter.refreshSquad()

        // The spinner is hidden before showRefreshFailed is called.
        assertEquals(listOf("showLoading", "hideLoading", "showRefreshFailed"), view.calls)
    }

    @Test
    fun aLoggedOutPullStopsTheSpinnerAndAsksToLogIn() {
        presenter.bind()
        presenter.refresh()

        presenter.refreshSquad()

        // Without logged_in, the pull reports an empty squad and asks for login.
        assertEquals(listOf("disableSortingControls", "showEmptySquadMessage", "hideLoading", "showLoginRequiredMessage"),
            view.calls)
        // No request at all is made when logged out.
        assertEquals(emptyList<String>(), api.paths)
    }

    private class RecordingView : SquadView {
        val calls = mutableListOf<String>()
        var players: List<PriceChangePlayer> = emptyList()

        override fun showLoading() { calls += "showLoading" }
        override fun hideLoading() { calls += "hideLoading" }
        /**
         * isRefreshing is true while the last showLoading comes after the last hideLoading;
         * lastIndexOf gives -1 when a call is absent, so [showLoading] gives 0 > -1, which is
         * true.
         */
        override fun isRefreshing() = calls.lastIndexOf("showLoading") > calls.lastIndexOf("hideLoading")
        /**
         * The sort state and direction are fixed at PROGRESS and descending, whatever the
         * presenter asks for.
         */
        override fun getSortState() = "PROGRESS"
        override fun isAscending() = false
        /**
         * Both callbacks overwrite players without adding to calls, so the assertions see the last
         * list delivered and the recorded calls never include them.
         */
        override fun setPriceChanges(priceChanges: List<PriceChangePlayer>) { players = priceChanges }
        override fun showPlayers(players: List<PriceChangePlayer>) { this.players = players }
        override fun showNetworkError() { calls += "showNetworkError" }
        override fun stopListAnimation() { calls += "stopListAnimation" }
        override fun showRefreshFailed() { calls += "showRefreshFailed" }
        override fun disableSortingControls() { calls += "disableSortingControls" }
        override fun showLoginRequiredMessage() { calls += "showLoginRequiredMessage" }
        override fun showForgottenUserMessage() { calls += "showForgottenUserMessage" }
        override fun showEmptySquadMessage() { calls += "showEmptySquadMessage" }
    }
}
