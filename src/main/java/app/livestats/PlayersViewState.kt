/*
 * Player list state, defaulting to an empty list sorted by points in descending order.
 */
package app.livestats

import app.fantasy.LiveStatsPlayer

data class PlayersViewState(
    val isSortedDescending: Boolean = true,
    val sortOption: PlayersSortOption = PlayersSortOption.POINTS,
    val players: List<LiveStatsPlayer> = emptyList()
)
