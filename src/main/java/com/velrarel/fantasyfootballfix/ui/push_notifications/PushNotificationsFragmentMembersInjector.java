/*
 * Static helper that stores a given PushNotificationPermissionManager into a
 * PushNotificationsFragment. The value is assigned exactly as passed, with no null check.
 */
package com.velrarel.fantasyfootballfix.ui.push_notifications;

public final class PushNotificationsFragmentMembersInjector {

    public static void injectPushNotificationPermissionManager(PushNotificationsFragment instance,
                                                               PushNotificationPermissionManager pushNotificationPermissionManager) {
        // Assigns the field directly, so pushNotificationPermissionManager must remain visible.
        instance.pushNotificationPermissionManager = pushNotificationPermissionManager;
    }
}
