/*
 * Holds one rival search result: a numeric fantasy id, a name, and the player's first and last
 * names, each mapped from a snake_case JSON key.
 */
package com.velrarel.fantasyfootballfix.data.api.model.response.rivals

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteSearchRival(
    @Json(name = "fantasy_id") val fantasyId: Int,
    @Json(name = "name") val name: String,
    @Json(name = "player_first_name") val playerFirstName: String,
    @Json(name = "player_last_name") val playerLastName: String
)
