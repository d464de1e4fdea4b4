package app.network

import app.network.StandInApi.Companion.ANN
import app.network.StandInApi.Companion.PASSWORD
import com.squareup.otto.Bus
import app.squad.event.AllPriceChangePlayersLoadedEvent
import app.squad.event.LatestEventsLoadedEvent
import app.squad.event.MatchesLoadedEvent
import app.squad.event.SquadLoadedEvent
import app.squad.event.SquadReloadedEvent
import app.squad.event.TokenLoadedEvent
import app.squad.event.WatchlistLoadedEvent
import app.squad.model.ErrorCodeEvent
import app.squad.model.SquadReloadFailedEvent
import app.squad.model.ResultCodeEvent
import app.squad.model.WatchlistFailedEvent
import app.squad.model.AllPriceChangePlayersFailedEvent
import app.squad.model.SquadFailedEvent
import app.squad.model.TokenFailedEvent
import com.squareup.otto.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SyncRepositoryTest {
    private lateinit var api: StandInApi
    private lateinit var sync: SyncRepository
    private val posted = mutableListOf<Any>()

    /**
     * Otto posts each event to handlers for its class and all its supertypes, so this Any handler
     * sees everything.
     */
    @Subscribe
    fun onEvent(event: Any) {
        posted += event
    }

    @Before
    fun setUp() {
        api = StandInApi()
        sync = SyncRepository(api.api, Bus().apply { register(this@SyncRepositoryTest) }, api.data)
        // A cookie and stored credentials are in place before any load runs.
        api.data.setPlProfileCookie("cookie")
        api.data.saveUserDetails(ANN, PASSWORD)
    }

    @After
    fun tearDown() = api.stop()

    private fun loadEverything() {
        sync.fetchToken(ANN, PASSWORD)
        sync.loadSquad()
        sync.loadAllPriceChangePlayers()
        sync.loadWatchlist()
        sync.loadLatestEvents()
        sync.loadMatches()
        sync.reloadSquad()
    }

    @Test
    fun eachLoadPostsItsSuccessEvent() {
        loadEverything()

        assertEquals(listOf(TokenLoadedEvent::class.java, SquadLoadedEvent::class.java,
            AllPriceChangePlayersLoadedEvent::class.java, WatchlistLoadedEvent::class.java,
            LatestEventsLoadedEvent::class.java, MatchesLoadedEvent::class.java, SquadReloadedEvent::class.java),
            posted.map { it.javaClass })
        // If the token fails to match JWT followed by hex digits, the message argument shows the
        // actual token.
        assertTrue(api.data.token, api.data.token.matches(Regex("JWT [0-9a-f]+")))
        assertEquals(listOf(31, 33), api.data.watchlistPriceChanges.map { it.code })
    }

    @Test
    fun eachLoadPostsItsFailureEventOnAServerError() {
        api.server.setOutage(500)
        loadEverything()

        // Latest events and matches report failure as ErrorCodeEvent and ResultCodeEvent rather
        // than failure types of their own.
        assertEquals(listOf(TokenFailedEvent::class.java, SquadFailedEvent::class.java,
            AllPriceChangePlayersFailedEvent::class.java, WatchlistFailedEvent::class.java, ErrorCodeEvent::class.java,
            ResultCodeEvent::class.java, SquadReloadFailedEvent::class.java),
            posted.map { it.javaClass })
        // Index 1 is the squad's failure, which carries the server's 500 status.
        assertEquals(500, (posted[1] as SquadFailedEvent).statusCode)
    }
}
