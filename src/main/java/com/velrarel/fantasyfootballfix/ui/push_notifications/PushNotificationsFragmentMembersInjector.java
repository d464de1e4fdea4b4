package com.velrarel.fantasyfootballfix.ui.push_notifications;

public final class PushNotificationsFragmentMembersInjector {

    public static void injectViewModelFactory(PushNotificationsFragment instance,
                                              PushNotificationPermissionManager viewModelFactory) {
        // Assigns the field directly, so pushNotificationPermissionManager must remain visible.
        instance.pushNotificationPermissionManager = viewModelFactory;
    }
}
