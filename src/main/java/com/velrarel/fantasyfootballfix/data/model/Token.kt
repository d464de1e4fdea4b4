/*
 * Holds an auth token and its profile expiry, both optional, mapped from JSON keys by Gson.
 */
package com.velrarel.fantasyfootballfix.data.model

import com.google.gson.annotations.SerializedName

data class Token(
    @SerializedName("token")
    var token: String? = null,
    @SerializedName("profile_expiry")
    var profileExpiry: String? = null
)
