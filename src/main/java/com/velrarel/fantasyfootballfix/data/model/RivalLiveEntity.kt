/*
 * Carries a rival's live gameweek totals, projections and player list; it is not a RealmObject,
 * yet it stores players in a RealmList.
 */
package com.velrarel.fantasyfootballfix.data.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmList

/**
 * Gson reads chip and players under those exact names because they lack SerializedName, and it
 * reads expectedGameweekPoints from expected_gw_pts.
 */
class RivalLiveEntity (
    var chip: String? = null,
    @SerializedName("gw_pts") var gwPts: Int = 0,
    @SerializedName("projected_pts") var projectedPts: Int = 0,
    @SerializedName("projected_rank") var projectedRank: Int = 0,
    @SerializedName("expected_gw_pts") var expectedGameweekPoints: Int = 0,
    @SerializedName("expected_total_pts") var expectedTotalPoints: Int = 0,
    @SerializedName("auto_subs") var autoSubs: Boolean = false,
    @SerializedName("green_arrow") var greenArrow: Boolean = false,
    var players: RealmList<RivalPlayerEntity> = RealmList()
)
