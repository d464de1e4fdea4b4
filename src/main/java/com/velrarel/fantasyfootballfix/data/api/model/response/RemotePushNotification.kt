/*
 * Describes one push notification option with its id, title, description and whether it is
 * selected, as decoded from JSON.
 */
package com.velrarel.fantasyfootballfix.data.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemotePushNotification(
    @Json(name = "description")
    val description: String,
    @Json(name = "id")
    val id: Int,
    @Json(name = "selected")
    val selected: Boolean,
    @Json(name = "title")
    val title: String
)
