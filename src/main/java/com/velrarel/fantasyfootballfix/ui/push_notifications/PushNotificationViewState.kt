/*
 * Screen state for the notification list; the defaults start in loading with no error, no
 * permission info and an empty list.
 */
package com.velrarel.fantasyfootballfix.ui.push_notifications

import app.model.PushNotification

data class PushNotificationViewState(
    val isLoading: Boolean = true,
    val error: ViewError? = null,
    val pushNotificationPermissionInfoVisible: Boolean = false,
    val pushNotifications: List<PushNotification> = emptyList(),
) {
    /**
     * Any non-null error hides the list in the fragment and shows its message instead.
     */
    sealed class ViewError {
        data object PushNotificationFetchFail : ViewError()

        data object PushNotificationPermissionNotGranted : ViewError()
    }
}
