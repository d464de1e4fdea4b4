/*
 * Supplies the view model class name as a Dagger factory value. get and key return the same
 * checked string.
 */
package com.velrarel.fantasyfootballfix.ui.push_notifications;

public final class PushNotificationViewModelKey implements dagger.internal.Factory<String> {

    @Override
    public String get() {
        return key();
    }

    public static String key() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(PushNotificationViewModelNames.viewModelClassName());
    }
}
