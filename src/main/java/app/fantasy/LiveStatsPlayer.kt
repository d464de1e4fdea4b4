package app.fantasy

/**
 * Data equality compares all seven fields, the Float ones included.
 */
data class LiveStatsPlayer(
    val id: Int,
    val name: String,
    val teamName: String,
    val points: Int,
    val effectivePoints: Float,
    val rankChange: Int,
    val effectiveOwnership: Float
)
