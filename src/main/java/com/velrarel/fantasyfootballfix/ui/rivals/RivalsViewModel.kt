/*
 * Keeps the rivals list and a loading flag in a StateFlow, and sends one-off RivalsEvent values
 * through a SharedFlow. Creating the view model starts a load, and getRivals sorts the repository
 * result by projected points, highest first, before mapping each item to a Rival. addRival and
 * removeRival change the in-memory list first and then emit an event. Removal then calls the
 * repository and, if that fails, puts the rival back and emits a removal failure. Searches touch
 * no state and are only forwarded as events.
 */
package com.velrarel.fantasyfootballfix.ui.rivals

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velrarel.fantasyfootballfix.data.api.model.response.rivals.RemoteRival
import com.velrarel.fantasyfootballfix.ui.rivals.RivalsEvent.RivalAdded
import com.velrarel.fantasyfootballfix.ui.rivals.RivalsEvent.Failure
import com.velrarel.fantasyfootballfix.ui.rivals.RivalsEvent.RivalRemoved
import com.velrarel.fantasyfootballfix.ui.rivals.RivalsEvent.RivalsSearchEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.repository.DataResult
import app.repository.RivalsRepository
import rival.Rival
import app.mapper.RivalsMapper
import rivals.RivalsUiState
import timber.log.Timber

class RivalsViewModel(
    private val rivalsRepository: RivalsRepository,
    private val rivalsMapper: RivalsMapper
) : ViewModel() {

    private val _uiState = MutableStateFlow(RivalsUiState())
    val uiState: StateFlow<RivalsUiState> = _uiState.asStateFlow()

    /**
     * With no replay, events emitted while nobody collects are lost. The one-slot buffer lets
     * tryEmit hand a single event to a slow collector, but a second tryEmit before that slot
     * drains returns false and the event is dropped.
     */
    private val _events = MutableSharedFlow<RivalsEvent>(extraBufferCapacity = 1)
    val events: SharedFlow<RivalsEvent> = _events.asSharedFlow()

    init {
        viewModelScope.launch {
            getRivals()
        }
    }

    private fun addRivalToState(rival: Rival) {
        _uiState.value.rivals.toMutableList().apply {
            add(rival)
            // Re-sorts by total points, highest first, so a list loaded in projected-points order
            // is reordered after any addition. A single-element list is left as is.
            if (size > 1) sortWith(RivalRankComparator())
        }.let { updatedRivals ->
            _uiState.value = _uiState.value.copy(rivals = updatedRivals.toList())
        }
    }

    private fun removeRivalFromState(rival: Rival) {
        _uiState.value.rivals.toMutableList().apply {
            // Removes only the first element equal to the rival. If no element matches, the state
            // is still replaced with an unchanged copy.
            remove(rival)
        }.let { updatedRivals ->
            _uiState.value = _uiState.value.copy(rivals = updatedRivals.toList())
        }
    }

    fun addRival(rival: Rival) {
        addRivalToState(rival)
        // Emit the new rival event
        _events.tryEmit(RivalAdded(rival))
    }


    fun getRivals() {
        // Set before the coroutine starts, so collectors see loading straight away. Both the
        // Success and Failure branches clear it.
        _uiState.value = _uiState.value.copy(isLoading = true)
        viewModelScope.launch {
            when (val result = rivalsRepository.getRivals()) {

                is DataResult.Success -> result.data
                    .sortedWith(RemoteRivalProjectedPtsComparator())
                    .map { rivalsMapper.map(it) }
                    .let { rivals ->
                        _uiState.value = _uiState.value.copy(isLoading = false, rivals = rivals)
                    }

                is DataResult.Failure -> {
                    // Keeps the existing rivals and only clears the flag.
                    _uiState.value = _uiState.value.copy(isLoading = false)
                    // Push a generic failure event
                    _events.tryEmit(Failure.General)
                }

                else -> {}
            }
        }
    }



    fun removeRival(rival: Rival) {
        // Optimistic remove from UI
        removeRivalFromState(rival)

        // Emit event for immediate UI feedback
        _events.tryEmit(RivalRemoved(rival))

        // Remove rival from the repository
        viewModelScope.launch {
            // Runs after the optimistic removal. On failure, addRivalToState re-sorts the list
            // rather than restoring the rival's old position. It then uses suspending emit, which
            // waits for buffer space instead of dropping the event.
            when (val result = rivalsRepository.removeRival(rival)) {

                is DataResult.Success -> {
                    Timber.d("Rival successfully removed")
                }
                is DataResult.Failure -> {
                    // Add rival back to state
                    addRivalToState(rival)
                    // Notify that the removal failed
                    _events.emit(Failure.RivalRemoval(rival))
                }

                else -> {}
            }
        }
    }

    fun searchRivals(searchTerm: String): Boolean {
        // Returns false when the event buffer is already full.
        return _events.tryEmit(RivalsSearchEvent.RivalsSearch(searchTerm))
    }

    class RemoteRivalProjectedPtsComparator : Comparator<RemoteRival> {
        override fun compare(left: RemoteRival, right: RemoteRival): Int {
            // Arguments are swapped for descending order, so a rival with 60 projected points
            // sorts ahead of one with 45.
            return compareValues(right.live.projectedPts, left.live.projectedPts)
        }
    }

    class RivalRankComparator : Comparator<Rival> {
        override fun compare(left: Rival, right: Rival): Int {
            // Compared after toInt(), so values that convert to the same Int count as equal,
            // keeping their relative order in the stable sortWith.
            return compareValues(right.totalPoints.toInt(), left.totalPoints.toInt())
        }
    }
}
