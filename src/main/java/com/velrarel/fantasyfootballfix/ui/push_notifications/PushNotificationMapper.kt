/*
 * Converts remote notification records into the app's PushNotification model, one for one and in
 * the same order.
 */
package com.velrarel.fantasyfootballfix.ui.push_notifications

import app.model.PushNotification
import com.velrarel.fantasyfootballfix.data.api.model.response.RemotePushNotification
import javax.inject.Inject

class PushNotificationMapper @Inject constructor() {

    fun map(pushNotifications: List<RemotePushNotification>) =
        pushNotifications.map { mapPushNotification(it) }

    /**
     * The remote selected flag becomes isEnabled, and every mapped notification is marked
     * selectable.
     */
    fun mapPushNotification(remotePushNotification: RemotePushNotification) =
        PushNotification(
            id = remotePushNotification.id,
            title = remotePushNotification.title,
            description = remotePushNotification.description,
            isEnabled = remotePushNotification.selected,
            isSelectable = true,
        )
}
