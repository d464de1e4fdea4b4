/*
 * Stores a team's live gameweek summary as a Realm-persisted object that Gson fills from JSON,
 * mapping snake_case keys onto camelCase properties. Player entries sit in a RealmList of
 * PointsPlayer, and four nullable nested objects carry aggregate statistics for the 1000, 10000,
 * 100000 and overall groups.
 */
package com.velrarel.fantasyfootballfix.data.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject

/**
 * Realm needs an open class with a no-argument constructor, and defaulting every parameter makes
 * Kotlin generate one. With that constructor, numbers start at zero, flags at false, nested
 * statistics at null and players empty. chip and players carry no SerializedName, so their JSON
 * keys must match the property names.
 */
open class Live(
    var chip: String? = null,
    @SerializedName("gw_pts") var gwPts: Int = 0,
    @SerializedName("gw_pts_no_bonus") var gwPtsNoBonus: Int = 0,
    @SerializedName("gw_pts_hit") var gwPtsHit: Int = 0,
    @SerializedName("gw_bonus") var gwBonus: Int = 0,
    @SerializedName("gw_transfers") var gwTransfers: Int = 0,
    @SerializedName("fixtures_played") var fixturesPlayed: Int = 0,
    @SerializedName("captain_played") var captainPlayed: Boolean = false,
    @SerializedName("projected_pts") var projectedPts: Int = 0,
    @SerializedName("projected_rank") var projectedRank: Int = 0,
    @SerializedName("expected_gw_pts") var expectedGameweekPoints: Int = 0,
    @SerializedName("expected_total_pts") var expectedTotalPoints: Int = 0,
    @SerializedName("auto_subs") var autoSubs: Boolean = false,
    @SerializedName("green_arrow") var greenArrow: Boolean = false,
    var players: RealmList<PointsPlayer> = RealmList(),
    @SerializedName("average") var average: Int = 0,
    @SerializedName("average_top_1000") var averageTop1000: Int = 0,
    @SerializedName("live_stats_10000") var liveStats10000: LiveStats10000? = null,
    @SerializedName("live_stats_1000") var liveStats1000: LiveStats1000? = null,
    @SerializedName("live_stats_100000") var liveStats100000: LiveStats100000? = null,
    @SerializedName("live_stats_overall") var liveStatsOverall: LiveStatsOverall? = null
) : RealmObject()
