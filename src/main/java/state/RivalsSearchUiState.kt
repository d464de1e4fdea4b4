package state

import app.search.SearchRival

/**
 * What the rival search shows. It starts loading, since the screen opens to run its search.
 */
data class RivalsSearchUiState(
    val isLoading: Boolean = true,
    val results: List<SearchRival> = emptyList()
)
