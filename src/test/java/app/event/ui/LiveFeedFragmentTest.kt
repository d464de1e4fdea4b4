package app.event.ui

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsTracker
import app.network.StandInApi
import app.network.StandInApi.Companion.ANN
import app.network.StandInApi.Companion.PASSWORD
import app.network.SyncRepository
import app.pricing.ActivityBinder
import app.pricing.NetworkUtils
import app.pricing.PreferenceStore
import app.ui.binding.NorriZoFeedBinding
import c5.i_2
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = LiveFeedFragmentTest.App::class)
class LiveFeedFragmentTest {
    private val api = StandInApi()

    @After
    fun tearDown() = api.stop()

    /** Answers the one question the tab's Hilt base asks the application on attach. */
    class App : Application(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = object : FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
            override fun getDisableFragmentGetContextFix() = emptySet<Boolean>()
        }
    }

    /** The Live feed tab with its presenter built here instead of by the app's component. */
    class Feed : GameweekPlayersFragment() {
        override fun inject() = injector(this)
    }

    @Test
    fun aPullShowsTheSpinnerAndTheReloadedSquadBringsTheStoredEvents() {
        val context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        runBlocking { api.tokens.login(ANN, PASSWORD, "cookie") }
        val bus = ActivityBinder()
        val sync = SyncRepository(api.api, bus, api.data)
        injector = {
            it.presenter = SquadPresenter(it, bus, api.data, NetworkUtils(context), sync, PreferenceStore(context))
            it.analyticsTracker = AnalyticsTracker(FirebaseAnalytics.getInstance(context), i_2.a(context, "account", "app") {})
        }
        val feed = Feed()
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, feed).commitNow()
        val binding = NorriZoFeedBinding.bind(feed.requireView())
        assertEquals(View.VISIBLE, binding.emptyListText.visibility)

        feed.onRefresh()
        assertTrue(binding.liveFeedSwipeRefresh.isRefreshing)
        // The tab host carries the chain on after the latest events: matches, then squad.
        sync.loadMatches()
        sync.loadSquad()

        assertFalse(binding.liveFeedSwipeRefresh.isRefreshing)
        assertEquals(View.GONE, binding.emptyListText.visibility)
        assertEquals(4, binding.recyclerView.adapter!!.itemCount)
        assertEquals(listOf("user/squad/events/", "matches/", "user/squad/"), api.paths.filter { it != "user/" })
    }

    companion object {
        lateinit var injector: (GameweekPlayersFragment) -> Unit
    }
}
