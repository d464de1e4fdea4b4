/*
 * Persists averaged live gameweek figures as Doubles in Realm, filled by Gson from snake_case JSON
 * keys.
 */
package com.velrarel.fantasyfootballfix.data.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Live references this through its nullable liveStats1000 property.
 */
open class LiveStats1000(
    @SerializedName("average_gw_transfers") var averageGwTransfers: Double = 0.0,
    @SerializedName("average_gw_points") var averageGwPoints: Double = 0.0,
    @SerializedName("average_gw_points_hit") var averageGwPointsHit: Double = 0.0,
    @SerializedName("average_fixtures_played") var averageFixturesPlayed: Double = 0.0,
    @SerializedName("percent_captains_played") var percentCaptainsPlayed: Double = 0.0
) : RealmObject()
