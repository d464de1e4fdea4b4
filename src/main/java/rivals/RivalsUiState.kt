package rivals

import rival.Rival

/**
 * What the rivals list shows: the spinner while loading, and the rivals in rank order.
 */
data class RivalsUiState(
    val isLoading: Boolean = false,
    val rivals: List<Rival> = emptyList()
)
