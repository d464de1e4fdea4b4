/*
 * Turns one Live snapshot into four ManagerAverages rows in a fixed order: the manager's own
 * numbers, then the top 10000, top 100000 and overall averages.
 */
package app.livestats

import app.fantasy.ManagerAverages
import com.velrarel.fantasyfootballfix.data.model.Live

class LiveStatsMapper {

    /**
     * Never fails on missing group data. A null liveStats10000, liveStats100000 or
     * liveStatsOverall makes every value in that row 0.0, so the list always has four entries.
     */
    fun mapLiveStats(live: Live): List<ManagerAverages> {
        // The manager's own values are widened to Double. The captain flag becomes 100.0 or 0.0 so
        // it reads as a percentage beside the groups' percentCaptainsPlayed.
        return listOf(
            ManagerAverages.Me(
                live.gwTransfers.toDouble(),
                live.gwPts.toDouble(),
                live.gwPtsHit.toDouble(),
                live.fixturesPlayed.toDouble(),
                percentCaptainsPlayed = if(live.captainPlayed) 100.0 else 0.0
            ),
            ManagerAverages.Top10000(
                live.liveStats10000?.averageGwTransfers ?: 0.0,
                live.liveStats10000?.averageGwPoints ?: 0.0,
                live.liveStats10000?.averageGwPointsHit ?: 0.0,
                live.liveStats10000?.averageFixturesPlayed ?: 0.0,
                live.liveStats10000?.percentCaptainsPlayed ?: 0.0
            ),
            ManagerAverages.Top100000(
                live.liveStats100000?.averageGwTransfers ?: 0.0,
                live.liveStats100000?.averageGwPoints ?: 0.0,
                live.liveStats100000?.averageGwPointsHit ?: 0.0,
                live.liveStats100000?.averageFixturesPlayed ?: 0.0,
                live.liveStats100000?.percentCaptainsPlayed ?: 0.0
            ),
            ManagerAverages.Overall(
                live.liveStatsOverall?.averageGwTransfers ?: 0.0,
                live.liveStatsOverall?.averageGwPoints ?: 0.0,
                live.liveStatsOverall?.averageGwPointsHit ?: 0.0,
                live.liveStatsOverall?.averageFixturesPlayed ?: 0.0,
                live.liveStatsOverall?.percentCaptainsPlayed ?: 0.0
            )
        )
    }
}
