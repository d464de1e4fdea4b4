/*
 * Copies seven PointsPlayer fields into a LiveStatsPlayer by position. The argument order must
 * match the order of LiveStatsPlayer's parameters.
 */
package app.livestats

import app.fantasy.LiveStatsPlayer
import com.velrarel.fantasyfootballfix.data.model.PointsPlayer

class PointsPlayerMapper {

    fun mapPointsPlayer(pointsPlayer: PointsPlayer) = with (pointsPlayer) {
        LiveStatsPlayer(
            code,
            knownName,
            teamShortName,
            gwPts,
            effectivePoints,
            effectiveRank,
            effectiveOwnership
        )
    }
}
