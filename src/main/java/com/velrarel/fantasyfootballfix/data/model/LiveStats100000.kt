/*
 * Holds the same five JSON-mapped statistics as the other live-stats records, kept as its own
 * Realm model.
 */
package com.velrarel.fantasyfootballfix.data.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Each 0.0 default keeps a missing key at zero and supplies the no-arg constructor that Realm and
 * Gson use.
 */
open class LiveStats100000(
    @SerializedName("average_gw_transfers") var averageGwTransfers: Double = 0.0,
    @SerializedName("average_gw_points") var averageGwPoints: Double = 0.0,
    @SerializedName("average_gw_points_hit") var averageGwPointsHit: Double = 0.0,
    @SerializedName("average_fixtures_played") var averageFixturesPlayed: Double = 0.0,
    @SerializedName("percent_captains_played") var percentCaptainsPlayed: Double = 0.0,
) : RealmObject()
