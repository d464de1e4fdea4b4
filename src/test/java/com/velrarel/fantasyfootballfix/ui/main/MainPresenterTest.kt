/*
 * Builds MainPresenter through MainPresenterFactory over StandInApi, a real Bus, PreferenceStore
 * and AnalyticsTracker. A RecordingView writes each view call down as a string. setUp marks the
 * network online, stores a signed-in, remembered user with credentials and a profile cookie, and
 * then binds the presenter. tearDown unbinds before stopping the api. Tests compare view.calls and
 * api.paths with the expected order.
 */
package com.velrarel.fantasyfootballfix.ui.main

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.analytics.AnalyticsTracker
import app.network.StandInApi
import app.network.StandInApi.Companion.ANN
import app.network.StandInApi.Companion.PASSWORD
import app.network.SyncRepository
import com.squareup.otto.Bus
import app.pricing.NetworkUtils
import app.pricing.PreferenceStore
import c5.i_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class MainPresenterTest {
    private lateinit var api: StandInApi
    private lateinit var prefs: PreferenceStore
    private lateinit var presenter: MainPresenter
    private lateinit var analytics: AnalyticsTracker
    private val view = RecordingView()

    @Before
    fun setUp() {
        api = StandInApi()
        val context = RuntimeEnvironment.getApplication()
        val bus = Bus()
        prefs = PreferenceStore(context)
        analytics = AnalyticsTracker(FirebaseAnalytics.getInstance(context), i_2.a(context, "account", "app") {})
        presenter = MainPresenterFactory.create(view, bus, NetworkUtils(context), SyncRepository(api.api, bus, api.data),
            api.data, prefs, analytics, FirebaseCrashlytics.getInstance())
        // The shadow ConnectivityManager gives the active network the INTERNET capability, which
        // is the online state these tests run in.
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, online)
        // The two preferences together with the cookie and saved credentials make up the signed-in
        // state that reloadSquad and logout start from.
        prefs.putBoolean("logged_in", true)
        prefs.putBoolean("remember_me", true)
        api.data.setPlProfileCookie("cookie")
        api.data.saveUserDetails(ANN, PASSWORD)
        // bind comes last, after the state is in place; tearDown undoes it with unbind.
        presenter.bind()
    }

    @After
    fun tearDown() {
        presenter.unbind()
        api.stop()
    }

    @Test
    fun reloadTeamFetchesTokenPlayersAndSquadThenClosesTheDialog() {
        presenter.reloadSquad()

        assertEquals(listOf("showLoading", "hideLoading"), view.calls)
        // The token comes first, then players, then the squad, each requested exactly once.
        assertEquals(listOf("user/", "players/", "user/squad/"), api.paths)
    }

    @Test
    fun refusedCredentialsEndInLoginOnceInsteadOfFetchingTheTokenAgain() {
        // Every request now answers 401.
        api.server.setOutage(401)
        presenter.reloadSquad()

        // Loading is hidden before login opens, and login opens exactly once; the stored user is
        // cleared as well.
        assertEquals(listOf("showLoading", "hideLoading", "openLogin(false)"), view.calls)
        assertNull(api.data.user)
    }

    @Test
    fun logoutClearsTheStoredDataAndOpensLogin() {
        presenter.logout(false)

        assertEquals(listOf("openLogin(false)"), view.calls)
        assertNull(api.data.user)
        assertFalse(prefs.getBoolean("logged_in", false))
    }

    @Test
    fun aFeatureSelectedWithNoNameIsLoggedWithoutACrash() {
        // The test passes as long as the call throws nothing.
        analytics.logFeatureSelected(null)
    }

    /**
     * An append-only log: each override adds its own name, and openLogin adds its argument too.
     */
    private class RecordingView : MainView {
        val calls = mutableListOf<String>()
        override fun showLoading() { calls += "showLoading" }
        override fun hideLoading() { calls += "hideLoading" }
        override fun showNoNetworkConnection() { calls += "showNoNetworkConnection" }
        override fun showGameweekLive() { calls += "showGameweekLive" }
        override fun showLoginRequiredForRivals() { calls += "showLoginRequiredForRivals" }
        override fun showReloadSquadFailed() { calls += "showReloadSquadFailed" }
        override fun openLogin(relogin: Boolean) { calls += "openLogin($relogin)" }
        override fun showLoginRequiredForGameweekLive() { calls += "showLoginRequiredForGameweekLive" }
        override fun showLoginRequiredForReloadSquad() { calls += "showLoginRequiredForReloadSquad" }
        override fun showDefaultMessage() { calls += "showDefaultMessage" }
        override fun removeCurrentFragment() { calls += "removeCurrentFragment" }
        override fun showLoginRequiredForForgottenUser() { calls += "showLoginRequiredForForgottenUser" }
        override fun showRivals() { calls += "showRivals" }
    }
}
