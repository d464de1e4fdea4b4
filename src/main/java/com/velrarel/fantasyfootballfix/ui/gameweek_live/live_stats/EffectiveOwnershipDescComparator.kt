/*
 * Orders by effectiveOwnership from highest to lowest. The parameters are declared as o2, o1, so
 * compareValues receives them in reversed order.
 */
package com.velrarel.fantasyfootballfix.ui.gameweek_live.live_stats

import com.velrarel.fantasyfootballfix.data.model.PointsPlayer

class EffectiveOwnershipDescComparator : Comparator<PointsPlayer> {
    override fun compare(o2: PointsPlayer, o1: PointsPlayer): Int =
        compareValues(o1.effectiveOwnership, o2.effectiveOwnership)
}
