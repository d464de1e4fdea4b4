/*
 * Request body pairing a registration id string with an active flag. The @Json names set the
 * snake_case keys used in JSON.
 */
package com.velrarel.fantasyfootballfix.data.api.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushNotificationRequestKotlin(
        @Json(name = "registration_id") val registrationId: String,
        @Json(name = "active") val active: Boolean
)
