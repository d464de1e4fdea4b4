/*
 * Carries a rival's live gameweek figures and its players. chip is the only nullable value, while
 * the points, projected rank, auto_subs and green_arrow flags, and players are all non-null.
 */
package com.velrarel.fantasyfootballfix.data.api.model.response.rivals

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteRivalLive(
    val chip: String?,
    @Json(name = "gw_pts")
    val gwPts: Int,
    @Json(name = "projected_pts")
    val projectedPts: Int,
    @Json(name = "projected_rank")
    val projectedRank: Int,
    @Json(name = "expected_gw_pts")
    val expectedGameweekPoints: Int,
    @Json(name = "expected_total_pts")
    val expectedTotalPoints: Int,
    @Json(name = "auto_subs")
    val autoSubs: Boolean,
    @Json(name = "green_arrow")
    val greenArrow: Boolean,
    val players: List<RemoteRivalPlayer>
)
