package com.velrarel.fantasyfootballfix.ui.push_notifications;

/**
 * Holds the class name of the push notification view model.
 */
public final class PushNotificationViewModelNames {
    /**
     * Returns the fully qualified class name of the push notification view model.
     */
    public static String viewModelClassName() {
        // A literal rather than a class reference, so renaming or moving the view model class
        // requires this string to be updated by hand.
        return "com.velrarel.fantasyfootballfix.ui.push_notifications.PushNotificationViewModel";
    }
}
