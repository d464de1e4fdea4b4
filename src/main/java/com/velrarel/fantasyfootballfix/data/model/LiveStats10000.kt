/*
 * Stores four gameweek averages and a captains-played percentage, mapped from snake_case JSON keys
 * by Gson and persisted by Realm.
 */
package com.velrarel.fantasyfootballfix.data.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Open so Realm can subclass it; because every parameter has a default, Kotlin emits the no-arg
 * constructor Realm needs.
 */
open class LiveStats10000(
    @SerializedName("average_gw_transfers") var averageGwTransfers: Double = 0.0,
    @SerializedName("average_gw_points") var averageGwPoints: Double = 0.0,
    @SerializedName("average_gw_points_hit") var averageGwPointsHit: Double = 0.0,
    @SerializedName("average_fixtures_played") var averageFixturesPlayed: Double = 0.0,
    @SerializedName("percent_captains_played") var percentCaptainsPlayed: Double = 0.0,
) : RealmObject()
