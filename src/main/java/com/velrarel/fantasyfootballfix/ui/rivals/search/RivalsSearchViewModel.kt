/*
 * Holds the rival search screen's state and its one-off events. searchRivals saves the term in
 * SavedStateHandle, runs the repository search in viewModelScope and puts the results into
 * uiState, so init can rerun a search restored after the process was recreated. addRival calls the
 * repository and reports the outcome only through events, never through uiState.
 */
package com.velrarel.fantasyfootballfix.ui.rivals.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mapper.RivalsMapper
import app.repository.DataResult
import app.repository.RivalsRepository
import app.search.SearchRival
import state.RivalsSearchUiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RivalsSearchViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val rivalsRepository: RivalsRepository,
    private val rivalsMapper: RivalsMapper,
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(RivalsSearchUiState())
    val uiState: StateFlow<RivalsSearchUiState> = mutableUiState.asStateFlow()

    /**
     * There is no replay, so events emitted while nothing collects are dropped; the one-slot
     * buffer lets emit return without waiting for a slow collector.
     */
    private val mutableEvents = MutableSharedFlow<RivalsSearchEvent>(extraBufferCapacity = 1)
    val events: SharedFlow<RivalsSearchEvent> = mutableEvents.asSharedFlow()

    private val searchTerm = savedStateHandle.getLiveData<String>(KEY_SEARCH_TERM)
    /**
     * Kept only in memory, so after a restore it is null and init's search runs even though the
     * term equals the saved one.
     */
    private var searchedTerm: String? = null
    private var searchJob: Job? = null

    init {
        // Repeat the last search restored from the saved state
        searchTerm.value?.let(::searchRivals)
    }

    fun addRival(searchRival: SearchRival) {
        viewModelScope.launch {
            when(val addRivalResult = rivalsRepository.addRival(searchRival.fantasyId)) {
                is DataResult.Success -> {
                    // Only the first element of the returned data is mapped and sent as the added
                    // rival.
                    val mapped = rivalsMapper.map(addRivalResult.data.first())
                    mutableEvents.emit(RivalsSearchEvent.RivalAdded(mapped))
                }
                // A general add failure maps to AddingRival, while General is kept for search
                // failures.
                DataResult.Failure.GeneralFailure -> mutableEvents.emit(RivalsSearchEvent.RivalsSearchError.AddingRival)
                DataResult.Failure.MaxLimitReachedFailure ->
                    mutableEvents.emit(RivalsSearchEvent.RivalsSearchError.MaxLimitReached)
                DataResult.Failure.SubscriptionRequiredFailure ->
                    mutableEvents.emit(RivalsSearchEvent.RivalsSearchError.SubscriptionRequired)
            }
        }
    }
    fun searchRivals(term: String) {
        // A view re-created over this search keeps its results instead of searching again.
        if (term == searchedTerm) return
        searchedTerm = term
        // Writing here also updates the searchTerm LiveData that init reads on restore.
        savedStateHandle[KEY_SEARCH_TERM] = term
        // A newer search replaces the one still running, so an earlier answer cannot overwrite it.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Both branches clear isLoading, so the screen stops loading whatever the outcome.
            when (val searchResult = rivalsRepository.searchRivals(term)) {
                is DataResult.Success -> mutableUiState.value = mutableUiState.value.copy(
                    isLoading = false,
                    results = searchResult.data
                )
                is DataResult.Failure -> {
                    // Earlier results stay in uiState on failure, and only the error event reports
                    // it.
                    mutableUiState.value = mutableUiState.value.copy(isLoading = false)
                    mutableEvents.emit(RivalsSearchEvent.RivalsSearchError.General)
                }
            }
        }
    }

    companion object {
        /**
         * The key under which the last term survives process recreation.
         */
        private const val KEY_SEARCH_TERM = "key_search_term"
    }
}
