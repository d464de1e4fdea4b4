/*
 * Wraps the list of push notification options found under the push_notifications key.
 */
package com.velrarel.fantasyfootballfix.data.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemotePushNotifications(
    @Json(name = "push_notifications")
    val pushNotifications: List<RemotePushNotification>
)
