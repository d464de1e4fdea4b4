/*
 * Describes one rival fantasy team returned by the API. The @Json annotations map snake_case keys
 * such as owner_name onto the properties, and live nests the rival's current gameweek data.
 */
package com.velrarel.fantasyfootballfix.data.api.model.response.rivals

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteRival(
    @Json(name = "fantasy_id")
    val fantasyId: Int,
    val name: String,
    @Json(name = "owner_name")
    val ownerName: String,
    @Json(name = "own_team")
    val ownTeam: Boolean,
    val bank: Float,
    @Json(name = "gameweek_updated")
    val gameweekUpdated: Int,
    val live: RemoteRivalLive
)
