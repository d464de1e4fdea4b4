/*
 * One rival's standing for display, with points and rank already held as strings and players split
 * into starters and subs.
 */
package rival

data class Rival(
        val id: Int,
        val name: String,
        val teamName: String,
        val gameweekPoints: String,
        val totalPoints: String,
        val projectedRank: String,
        val isProjectedRankImproving: Boolean,
        val activatedChip: String?,
        val startingTeam: List<RivalPlayer>,
        val subs: List<RivalPlayer>,
        val isUser: Boolean
) {
    /**
     * Derived from isUser at construction; as a body property it is left out of equals, hashCode
     * and copy.
     */
    val isNotUser = !isUser
}
