/*
 * One player in a rival's lineup for display, with points as a string and flags for play status
 * and captaincy.
 */
package rival

data class RivalPlayer(
        val hasPlayed: Boolean,
    val imgUrl: String,
    val name: String,
    val points: String,
    val isNotInUsersTeams: Boolean,
    val isCaptain: Boolean,
    val isViceCaptain: Boolean,
    val isTripleCaptain: Boolean,
    val isTripleViceCaptain: Boolean
)
