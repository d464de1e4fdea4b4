/*
 * Converts API rival responses into display models. Search results keep the id, the name and a
 * joined player name. Full rivals turn their live numbers into strings and split their player list
 * into two lists.
 */
package app.mapper

import app.search.SearchRival
import com.velrarel.fantasyfootballfix.data.api.model.response.rivals.RemoteRival
import com.velrarel.fantasyfootballfix.data.api.model.response.rivals.RemoteRivalPlayer
import com.velrarel.fantasyfootballfix.data.api.model.response.rivals.RemoteSearchRival
import rival.Rival
import rival.RivalPlayer

/**
 * Turns the API's rivals into the screen's: the first eleven players start, the rest are subs.
 */
class RivalsMapper {

    fun mapSearchRivals(remoteSearchRivals: List<RemoteSearchRival>): List<SearchRival> =
        remoteSearchRivals.map {
            // First and last name are joined with one space, so "Ann" and "Lee" give "Ann Lee".
            SearchRival(it.fantasyId, it.name, "${it.playerFirstName} ${it.playerLastName}")
        }

    fun map(remoteRival: RemoteRival): Rival {
        val live = remoteRival.live
        // The order of live.players decides who starts, so the list keeps the order the API sends.
        val players = live.players.map { map(it) }
        // With 15 players, take(11) gives the first 11 and drop(11) gives the last 4. With 9
        // players all 9 start and subs is empty, because take and drop never throw on short lists.
        return Rival(
            id = remoteRival.fantasyId,
            name = remoteRival.ownerName,
            teamName = remoteRival.name,
            gameweekPoints = live.gwPts.toString(),
            totalPoints = live.expectedTotalPoints.toString(),
            projectedRank = live.projectedRank.toString(),
            isProjectedRankImproving = live.greenArrow,
            activatedChip = live.chip,
            startingTeam = players.take(STARTING_PLAYERS),
            subs = players.drop(STARTING_PLAYERS),
            isUser = remoteRival.ownTeam
        )
    }

    private fun map(player: RemoteRivalPlayer) = RivalPlayer(
        hasPlayed = player.fixtureHasPlayed,
        imgUrl = player.fullPhotoUrl,
        name = player.knownName,
        points = player.gwPts.toString(),
        isNotInUsersTeams = player.differential,
        isCaptain = player.isCaptain,
        isViceCaptain = player.isViceCaptain,
        isTripleCaptain = player.isTripleCaptain,
        isTripleViceCaptain = player.isTripleViceCaptain
    )

    private companion object {
        const val STARTING_PLAYERS = 11
    }
}
