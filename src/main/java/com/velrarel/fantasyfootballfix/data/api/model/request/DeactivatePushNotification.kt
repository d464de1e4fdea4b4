/*
 * Request body holding one integer id, handled by DeactivatePushNotificationJsonAdapter.
 */
package com.velrarel.fantasyfootballfix.data.api.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeactivatePushNotification(
        val id: Int
)
