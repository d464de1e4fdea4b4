/*
 * Orders PointsPlayer items by effectiveRank from lowest to highest. LiveStatsViewModel uses it
 * for the RANK_CHANGE sort.
 */
package com.velrarel.fantasyfootballfix.ui.gameweek_live.live_stats

import com.velrarel.fantasyfootballfix.data.model.PointsPlayer

class EffectiveRankAscComparator : Comparator<PointsPlayer> {
    override fun compare(o1: PointsPlayer, o2: PointsPlayer): Int =
        compareValues(o1.effectiveRank, o2.effectiveRank)
}
