/*
 * A token response holding token and profile_expiry strings. profileExpiry carries its JSON name
 * for both Moshi and Gson.
 */
package com.velrarel.fantasyfootballfix.data.api.model.remote

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteToken(
        @Json(name = "token")
        val token: String,
        @Json(name = "profile_expiry")
        @field:SerializedName("profile_expiry")
        val profileExpiry: String
)
