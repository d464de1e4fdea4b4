package com.velrarel.fantasyfootballfix.ui.push_notifications;

public final class PushNotificationViewModelKey implements factories.InstanceFactory {

    public static String key() {
        // The class name serves as the key and passes a not-null check first.
        return checks.NullChecks.checkNotNull(PushNotificationViewModelNames.viewModelClassName());
    }
}
