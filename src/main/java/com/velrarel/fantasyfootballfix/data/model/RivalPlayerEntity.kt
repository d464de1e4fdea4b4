/*
 * Describes one player in a rival's live squad, with Gson mapping each snake_case key to a
 * property; captain, triple-captain and the two vice roles are independent flags.
 */
package com.velrarel.fantasyfootballfix.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-arg constructor exists and absent keys keep their
 * defaults; knownName falls back to the string "0", not an empty string.
 */
class RivalPlayerEntity(
    @SerializedName("known_name") var knownName: String = "0",
    @SerializedName("full_photo_url") var fullPhotoUrl: String = "",
    @SerializedName("gw_pts") var gwPts: Int = 0,
    @SerializedName("gw_mins") var gwMins: Int = 0,
    @SerializedName("fixture_has_played") var fixtureHasPlayed: Boolean = false,
    @SerializedName("differential") var differential: Boolean = false,
    @SerializedName("is_captain") var isCaptain: Boolean = false,
    @SerializedName("is_triple_captain") var isTripleCaptain: Boolean = false,
    @SerializedName("is_vice_captain") var isViceCaptain: Boolean = false,
    @SerializedName("is_triple_vice_captain") var isTripleViceCaptain: Boolean = false
)
