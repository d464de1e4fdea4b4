/*
 * Checks RivalsViewModel and RivalsSearchViewModel against a StandInApi logged in as ANN, with
 * each model using a RivalsRepository built from the four remote data sources over that API. A
 * test builds a model, subscribes to its events with eventsOf and drives it. It then drains
 * Robolectric's main looper with idle() before reading uiState and the recorded events. The
 * collecting scope lives for the whole test, and tearDown cancels it before stopping the API.
 * Switches on api.server, such as outage and premium, choose which path a model takes.
 */
package com.velrarel.fantasyfootballfix.ui.rivals

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.data.remote.AddRivalRemoteSource
import app.data.remote.GetRivalsRemoteDataSource
import app.data.remote.RemoveRivalRemoteDataSource
import app.data.remote.SearchRivalsRemoteDataSource
import app.mapper.RivalsMapper
import app.network.NetworkModule
import app.network.StandInApi
import app.network.StandInApi.Companion.ANN
import app.network.StandInApi.Companion.PASSWORD
import app.repository.RivalsRepository
import app.search.SearchRival
import com.velrarel.fantasyfootballfix.ui.rivals.RivalsEvent.Failure
import com.velrarel.fantasyfootballfix.ui.rivals.RivalsEvent.RivalRemoved
import com.velrarel.fantasyfootballfix.ui.rivals.search.RivalsSearchEvent
import com.velrarel.fantasyfootballfix.ui.rivals.search.RivalsSearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.Taps.await
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RivalsViewModelsTest {
    private lateinit var api: StandInApi
    private lateinit var rivals: RivalsRepository
    /**
     * With Main.immediate, a collector launched from the main thread subscribes at once rather
     * than after the next looper turn, so it is in place before the test triggers an action.
     */
    private val collectors = CoroutineScope(Dispatchers.Main.immediate)

    @Before
    fun setUp() {
        api = StandInApi()
        rivals = RivalsRepository(GetRivalsRemoteDataSource(api.api), RemoveRivalRemoteDataSource(api.api, api.data),
            SearchRivalsRemoteDataSource(api.api, api.data), AddRivalRemoteSource(api.api, api.data), RivalsMapper())
        // The login runs to completion before any test builds a model, so every repository call a
        // model makes runs as ANN.
        runBlocking { api.tokens.login(ANN, PASSWORD, "cookie") }
    }

    @After
    fun tearDown() {
        // The collectors are cancelled first, so no collection is left running once the API is
        // stopped.
        collectors.cancel()
        api.stop()
    }

    /**
     * Runs every task queued on Robolectric's main looper, where the collectors resume, so an
     * assertion after it sees the events and state that work produced.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T> eventsOf(flow: Flow<T>): List<T> {
        val events = mutableListOf<T>()
        // The list is returned at once and filled later; read it after idle() to see the events
        // emitted in the meantime.
        collectors.launch { flow.collect { events += it } }
        return events
    }

    /**
     * The idle() lets the model's first load finish, so uiState already holds the listed rivals
     * when the caller reads it.
     */
    private fun loadedRivals() = RivalsViewModel(rivals, RivalsMapper()).also { idle() }

    private fun searchModel() = RivalsSearchViewModel(SavedStateHandle(), rivals, RivalsMapper())

    @Test
    fun rivalsAreRankedByTotalPointsAsNumbers() {
        val model = loadedRivals()
        val listed = model.uiState.value.rivals
        assertEquals(listOf(2001, 1001, 2002), listed.map { it.id })

        // The third rival is copied with a new id and totalPoints "1005", a string; the expected
        // order puts it first, ahead of all three loaded rivals.
        model.addRival(listed[2].copy(id = 2004, totalPoints = "1005"))

        assertEquals(listOf(2004, 2001, 1001, 2002), model.uiState.value.rivals.map { it.id })
    }

    @Test
    fun aRemovalTheServerRefusesPutsTheRivalBackAndSaysSo() {
        val model = loadedRivals()
        val events = eventsOf(model.events)
        val kopKings = model.uiState.value.rivals.last()
        // From here the server answers with an outage of status 500, so the removal request fails.
        api.server.setOutage(500)

        model.removeRival(kopKings)
        idle()

        // The removal is reported first and its failure after it, and the rival is back in the
        // list in its old place.
        assertEquals(listOf(RivalRemoved(kopKings), Failure.RivalRemoval(kopKings)), events)
        assertEquals(listOf(2001, 1001, 2002), model.uiState.value.rivals.map { it.id })
    }

    @Test
    fun aSearchRunsOnceForItsTermAndAddsTheChosenManager() {
        api.server.setPremium(ANN, true)
        val model = searchModel()
        val events = eventsOf(model.events)

        model.searchRivals("ortiz")
        // The second call with the same term must not reach the server again; the count below
        // expects exactly one "search/" request.
        model.searchRivals("ortiz") // the view re-created
        idle()
        val results = model.uiState.value.results
        assertEquals(listOf(2001, 2003), results.map { it.fantasyId })
        assertEquals(1, api.paths.count { it == "search/" })

        // results[1] is the manager with fantasyId 2003, so the single RivalAdded event must carry
        // id 2003.
        model.addRival(results[1])
        idle()

        assertEquals(2003, (events.single() as RivalsSearchEvent.RivalAdded).rival.id)
    }

    @Test
    fun anEarlierSearchThatAnswersLastLeavesTheNewerResults() {
        // The "ortiz" search is held until the "kop" search has answered.
        val held = CountDownLatch(1)
        // OkHttp runs calls on this cached pool, so the held request blocks only its own thread
        // while the later one goes ahead on another.
        val pool = Executors.newCachedThreadPool()
        val client = OkHttpClient.Builder().dispatcher(Dispatcher(pool)).addInterceptor { chain ->
            if (chain.request().url.queryParameter("query") == "ortiz") held.await()
            chain.proceed(chain.request())
        }.build()
        // The slow service shares api.data and api.tokens with the StandInApi, so only its client
        // differs from the one built in setUp.
        val slow = NetworkModule.provideApiService(NetworkModule.provideMoshi(), NetworkModule.provideGson(), client, api.data, api.tokens)
        val model = RivalsSearchViewModel(SavedStateHandle(), RivalsRepository(GetRivalsRemoteDataSource(slow),
            RemoveRivalRemoteDataSource(slow, api.data), SearchRivalsRemoteDataSource(slow, api.data),
            AddRivalRemoteSource(slow, api.data), RivalsMapper()), RivalsMapper())
        val events = eventsOf(model.events)

        model.searchRivals("ortiz")
        model.searchRivals("kop")
        // Only the later search can answer while the first is held, so results first appear with
        // its answer.
        await { model.uiState.value.results.isNotEmpty() }
        held.countDown()
        // Shutting the pool down and awaiting it lets the released request finish before idle()
        // runs whatever the model posted for it.
        pool.shutdown()
        pool.awaitTermination(10, TimeUnit.SECONDS)
        idle()

        // Only the later term's result stays, and the superseded search raises no event.
        assertEquals(listOf(2002), model.uiState.value.results.map { it.fantasyId })
        assertEquals(emptyList<RivalsSearchEvent>(), events)
    }

    @Test
    fun addingPastTheLimitGivesTheLimitError() {
        api.server.setPremium(ANN, true)
        // Three rivals are added straight through the repository, on top of the account's own,
        // before the model exists, so the model's add is the one past the limit.
        runBlocking { for (id in 2003..2005) rivals.addRival(id) }
        val model = searchModel()
        val events = eventsOf(model.events)

        model.addRival(SearchRival(2006, "Cherry Pickers", "Gia Rossi"))
        idle()

        assertEquals(listOf(RivalsSearchEvent.RivalsSearchError.MaxLimitReached), events)
    }

    @Test
    fun addingWithoutASubscriptionAsksForOne() {
        // Premium is never switched on in this test, unlike the two tests above.
        val model = searchModel()
        val events = eventsOf(model.events)

        model.addRival(SearchRival(2003, "Spurs Up", "Dan Ortiz"))
        idle()

        assertEquals(listOf(RivalsSearchEvent.RivalsSearchError.SubscriptionRequired), events)
    }
}
