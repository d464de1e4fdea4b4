/*
 * Loads the squad from SquadRepository and sorts its live players by the chosen field and
 * direction. It then publishes the averages and the mapped players as a read-only StateFlow. A
 * general failure clears the loading flag and goes out as a one-off event on a channel. The sort
 * field and direction are stored in SavedStateHandle so they outlast process recreation;
 * updateSortOption changes them and reloads. Creating the view model already starts a first load.
 */
package com.velrarel.fantasyfootballfix.ui.gameweek_live.live_stats

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.livestats.LiveStatsMapper
import app.livestats.LiveStatsViewState
import app.livestats.PlayersSortOption
import app.livestats.PlayersViewState
import app.livestats.PointsPlayerMapper
import app.repository.SquadRepository
import app.repository.SquadResult

class LiveStatsViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val squadRepository: SquadRepository,
    private val liveStatsAverageMapper: LiveStatsMapper,
    private val liveStatsPlayerMapper: PointsPlayerMapper,
) : ViewModel() {
    private val mutableUiState = MutableStateFlow(LiveStatsViewState())
    val uiState: StateFlow<LiveStatsViewState> = mutableUiState.asStateFlow()

    private val eventChannel = Channel<LiveStatsEvent>()
    val events = eventChannel.receiveAsFlow()

    /**
     * When nothing is saved, the sort defaults to POINTS, descending. These keys must match the
     * ones written in updateSortOption.
     */
    private var sortOption: PlayersSortOption = savedStateHandle["key_sort_option"] ?: PlayersSortOption.POINTS
    private var isDescending: Boolean = savedStateHandle["key_is_descending_sort"] ?: true

    init {
        viewModelScope.launch {
            loadLiveStatsPlayers(false)
        }
    }

    /**
     * isLoading sets the loading flag in the UI state and is also passed on to getSquad. Each call
     * launches its own coroutine, so when calls overlap, the last one to finish writes the state.
     */
    fun loadLiveStatsPlayers(isLoading: Boolean) {
        if (isLoading) mutableUiState.value = mutableUiState.value.copy(isLoading = true)

        viewModelScope.launch {
            // Any SquadResult other than the two handled cases leaves the state as it is,
            // including an isLoading of true set above.
            when (val result = squadRepository.getSquad(isLoading)) {
                is SquadResult.SquadSuccess -> {
                    // Example: RANK_CHANGE with isDescending = false sorts ascending by
                    // effectiveRank. sortedWith returns a new, stable-sorted list, so tied players
                    // keep the order the repository gave them.
                    val sortedPlayers = when (sortOption) {
                        PlayersSortOption.EFFECTIVE_OWNERSHIP -> result.data.live.players.sortedWith(
                            if (isDescending) EffectiveOwnershipDescComparator() else EffectiveOwnershipAscComparator(),
                        )

                        PlayersSortOption.EFFECTIVE_POINTS -> result.data.live.players.sortedWith(
                            if (isDescending) EffectivePointsDescComparator() else EffectivePointsAscComparator(),
                        )

                        PlayersSortOption.POINTS -> result.data.live.players.sortedWith(
                            if (isDescending) GwPointsDescComparator() else GwPointsAscComparator(),
                        )

                        PlayersSortOption.RANK_CHANGE -> result.data.live.players.sortedWith(
                            if (isDescending) EffectiveRankDescComparator() else EffectiveRankAscComparator(),
                        )
                    }

                    // copy keeps every other field of the state. The players are mapped after
                    // sorting, so the view receives them in sorted order.
                    mutableUiState.value = mutableUiState.value.copy(
                        isLoading = false,
                        average = liveStatsAverageMapper.mapLiveStats(result.data.live),
                        playersViewState = PlayersViewState(
                            isSortedDescending = isDescending,
                            sortOption = sortOption,
                            players = sortedPlayers.map { liveStatsPlayerMapper.mapPointsPlayer(it) },
                        ),
                    )
                }

                is SquadResult.SquadFailure.GeneralSquadFailure -> {
                    mutableUiState.value = mutableUiState.value.copy(isLoading = false)
                    // Non-suspending: the event is dropped when no collector is waiting.
                    eventChannel.trySend(LiveStatsEvent.LiveStatsFailure.GeneralFailure)
                }

                else -> Unit
            }
        }
    }

    fun updateSortOption(sortOption: PlayersSortOption) {
        // Choosing the current option again flips the direction, while a new option keeps the
        // current direction. For example, POINTS descending, then POINTS again, gives ascending;
        // then EFFECTIVE_POINTS gives effective points ascending. Both branches save their change
        // before reloading without a loading flag.
        if (this.sortOption == sortOption) {
            isDescending = !isDescending
            savedStateHandle["key_is_descending_sort"] = isDescending
            loadLiveStatsPlayers(false)
        } else {
            this.sortOption = sortOption
            savedStateHandle["key_sort_option"] = sortOption
            loadLiveStatsPlayers(false)
        }
    }
}
