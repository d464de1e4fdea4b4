/*
 * Holds one push registration record whose snake_case JSON keys map onto mutable properties; all
 * three are required and non-null.
 */
package com.velrarel.fantasyfootballfix.data.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushNotificationDetailsResponse(
    @Json(name = "registration_id")
    var registrationId: String,
    @Json(name = "active")
    var active: Boolean,
    @Json(name = "date_created")
    var dateCreated: String
)
