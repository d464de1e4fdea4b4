package com.velrarel.fantasyfootballfix.ui.push_notifications;

public final class PushNotificationsFragmentMembersInjector {

    public static void injectViewModelFactory(PushNotificationsFragment instance,
                                              PushNotificationViewModelFactory viewModelFactory) {
        // Assigns the field directly, so viewModelFactory must remain visible within this package.
        instance.viewModelFactory = viewModelFactory;
    }
}
