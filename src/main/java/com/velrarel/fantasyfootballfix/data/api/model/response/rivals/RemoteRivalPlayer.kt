/*
 * Describes one player in a rival's live squad as decoded from JSON, with each property bound to a
 * snake_case key.
 */
package com.velrarel.fantasyfootballfix.data.api.model.response.rivals

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because every property is non-nullable and has no default, the generated adapter rejects JSON
 * that omits any of the ten keys or sets one to null.
 */
@JsonClass(generateAdapter = true)
data class RemoteRivalPlayer(
    @Json(name = "known_name")
    val knownName: String,
    @Json(name = "full_photo_url")
    val fullPhotoUrl: String,
    @Json(name = "gw_pts")
    val gwPts: Int,
    @Json(name = "gw_mins")
    val gwMins: Int,
    @Json(name = "fixture_has_played")
    val fixtureHasPlayed: Boolean,
    @Json(name = "differential")
    val differential: Boolean,
    @Json(name = "is_captain")
    val isCaptain: Boolean,
    @Json(name = "is_triple_captain")
    val isTripleCaptain: Boolean,
    @Json(name = "is_vice_captain")
    val isViceCaptain: Boolean,
    @Json(name = "is_triple_vice_captain")
    val isTripleViceCaptain: Boolean
)
