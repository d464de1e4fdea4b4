/*
 * Keys by which the live players list can be ordered.
 */
package app.livestats

enum class PlayersSortOption {
    POINTS,
    EFFECTIVE_POINTS,
    RANK_CHANGE,
    EFFECTIVE_OWNERSHIP
}
