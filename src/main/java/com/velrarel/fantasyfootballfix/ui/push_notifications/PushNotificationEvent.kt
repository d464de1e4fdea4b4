/*
 * Failures from switching a notification on or off; the fragment shows each one as a snackbar.
 */
package com.velrarel.fantasyfootballfix.ui.push_notifications

sealed class PushNotificationEvent {

    sealed class Failure : PushNotificationEvent() {
        data object PushNotificationActivationFail : Failure()

        data object PushNotificationDeactivationFail : Failure()
    }
}
