/*
 * Builds LiveStatsViewModel over a SquadRepository that reads the squad from the StandInApi server
 * after a login, and checks its uiState and its events. The first test builds the view model off
 * the main thread, so the loading state can be seen before the main looper is idled. The second
 * walks the sort options, choosing each one twice. The third sets a server outage and collects the
 * events flow. Each test counts the user/squad requests to show how often the squad was fetched.
 */
package com.velrarel.fantasyfootballfix.ui.gameweek_live.live_stats

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.data.remote.GetSquadRemoteDataSource
import app.fantasy.LiveStatsPlayer
import app.livestats.LiveStatsMapper
import app.livestats.PlayersSortOption
import app.livestats.PointsPlayerMapper
import app.network.StandInApi
import app.network.StandInApi.Companion.ANN
import app.network.StandInApi.Companion.PASSWORD
import app.repository.SquadRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class LiveStatsViewModelTest {
    private lateinit var api: StandInApi
    private lateinit var repository: SquadRepository

    @Before
    fun setUp() {
        api = StandInApi()
        // The login comes before the repository is built, so its squad requests carry a token.
        runBlocking { api.tokens.login(ANN, PASSWORD, "cookie") }
        repository = SquadRepository(api.data, GetSquadRemoteDataSource(api.api, api.data))
    }

    @After
    fun tearDown() = api.stop()

    /**
     * Each view model starts with an empty SavedStateHandle, so no earlier sort or state is
     * carried over.
     */
    private fun viewModel() = LiveStatsViewModel(SavedStateHandle(), repository, LiveStatsMapper(), PointsPlayerMapper())

    @Test
    fun theFirstLoadShowsTheSpinnerUntilTheSquadAndAveragesAreIn() {
        // Built off the main thread, the view model's first load waits on the main looper.
        lateinit var viewModel: LiveStatsViewModel
        // join makes sure the assignment has finished before viewModel is read below.
        thread { viewModel = viewModel() }.join()
        assertTrue(viewModel.uiState.value.isLoading)

        // Runs the queued first load on the main looper.
        shadowOf(Looper.getMainLooper()).idle()

        val state = viewModel.uiState.value
        assertFalse(state.isLoading)
        // One squad request for the whole first load.
        assertEquals(listOf("user/squad/"), api.paths.filter { it.startsWith("user/squad") })
        assertEquals(listOf("Me", "Top10000", "Top100000", "Overall"), state.average.map { it.javaClass.simpleName })
        // For "Me": 1 transfer, no points hit, 7 fixtures played and 100 percent of captains
        // played.
        assertEquals(listOf(1.0, 0.0, 7.0, 100.0), state.average[0].run { listOf(averageGwTransfers, averageGwPointsHit, averageFixturesPlayed, percentCaptainsPlayed) })
        // Gameweek points for the three averages after "Me", in the order listed.
        assertEquals(listOf(63.0, 58.0, 53.0), state.average.drop(1).map { it.averageGwPoints })
        assertEquals(15, state.playersViewState.players.size)
    }

    @Test
    fun eachColumnSortsBothWaysAndANewColumnKeepsTheDirection() {
        val viewModel = viewModel()
        val columns = mapOf<PlayersSortOption, (LiveStatsPlayer) -> Float>(
            PlayersSortOption.POINTS to { it.points.toFloat() },
            PlayersSortOption.EFFECTIVE_POINTS to { it.effectivePoints },
            PlayersSortOption.RANK_CHANGE to { it.rankChange.toFloat() },
            PlayersSortOption.EFFECTIVE_OWNERSHIP to { it.effectiveOwnership },
        )
        // The expected direction starts descending and flips only when the chosen option is
        // already the current one. So EFFECTIVE_POINTS gives descending and then ascending, and
        // RANK_CHANGE keeps ascending before flipping back to descending. The check reads the
        // current option from the state, so it holds whatever option the view model starts with.
        var descending = true
        for (option in listOf(PlayersSortOption.EFFECTIVE_POINTS, PlayersSortOption.EFFECTIVE_POINTS, PlayersSortOption.RANK_CHANGE,
            PlayersSortOption.RANK_CHANGE, PlayersSortOption.EFFECTIVE_OWNERSHIP, PlayersSortOption.EFFECTIVE_OWNERSHIP,
            PlayersSortOption.POINTS, PlayersSortOption.POINTS)) {
            if (viewModel.uiState.value.playersViewState.sortOption == option) descending = !descending
            viewModel.updateSortOption(option)

            val players = viewModel.uiState.value.playersViewState
            assertEquals(option, players.sortOption)
            assertEquals(descending, players.isSortedDescending)
            // The column's value for each player, in the order the state shows them.
            val values = players.players.map(columns.getValue(option))
            assertEquals("$option descending=$descending", if (descending) values.sortedDescending() else values.sorted(), values)
            // At least two different values are needed, or any order would pass the check above.
            assertTrue("$option gives one order only", values.toSet().size > 1)
        }
        // Sorting reads the stored squad: the API was asked once.
        assertEquals(listOf("user/squad/"), api.paths.filter { it.startsWith("user/squad") })
    }

    @Test
    fun aFailedLoadHidesTheSpinnerAndSendsTheFailure() {
        // Every request to the server now answers with status 500.
        api.server.setOutage(500)
        val viewModel = viewModel()
        val events = mutableListOf<LiveStatsEvent>()
        // Main.immediate starts the collector at once on this thread, so it is already collecting
        // before the load sends its failure.
        val collecting = CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.events.collect { events += it } }

        viewModel.loadLiveStatsPlayers(true)

        assertFalse(viewModel.uiState.value.isLoading)
        assertEquals(listOf(LiveStatsEvent.LiveStatsFailure.GeneralFailure), events)
        // No averages are stored when the load fails.
        assertTrue(viewModel.uiState.value.average.isEmpty())
        // Stops the collector so it doesn't outlive the test.
        collecting.cancel()
    }
}
