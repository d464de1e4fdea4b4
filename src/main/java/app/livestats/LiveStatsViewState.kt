/*
 * Screen state for live stats: it starts loading, with no averages and a default player list.
 */
package app.livestats

import app.fantasy.ManagerAverages

data class LiveStatsViewState(
    val isLoading: Boolean = true,
    val average: List<ManagerAverages> = emptyList(),
    val playersViewState: PlayersViewState = PlayersViewState()
)
