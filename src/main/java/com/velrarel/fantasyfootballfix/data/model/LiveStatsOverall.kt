/*
 * Holds the same four averages and captain percentage under identical serialized keys, as a
 * separate Realm-persisted model.
 */
package com.velrarel.fantasyfootballfix.data.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Open for Realm proxying; the all-defaulted parameters give the no-arg constructor, so absent
 * JSON fields stay 0.0.
 */
open class LiveStatsOverall(
    @SerializedName("average_gw_transfers") var averageGwTransfers: Double = 0.0,
    @SerializedName("average_gw_points") var averageGwPoints: Double = 0.0,
    @SerializedName("average_gw_points_hit") var averageGwPointsHit: Double = 0.0,
    @SerializedName("average_fixtures_played") var averageFixturesPlayed: Double = 0.0,
    @SerializedName("percent_captains_played") var percentCaptainsPlayed: Double = 0.0,
) : RealmObject()
