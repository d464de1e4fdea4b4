/*
 * Holds the user's email and two ids; email, lacking @Json, is read under its own name.
 */
package com.velrarel.fantasyfootballfix.data.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteUserProfile(
    val email: String,
    @Json(name = "user_id")
    val userId: String,
    @Json(name = "seldevel_user_id")
    val seldevelUserId: String
)
