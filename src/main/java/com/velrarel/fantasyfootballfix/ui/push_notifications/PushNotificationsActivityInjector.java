/*
 * Injects a PushNotificationsActivity. HiltPushNotificationsActivity casts its generated component
 * to this type.
 */
package com.velrarel.fantasyfootballfix.ui.push_notifications;

public interface PushNotificationsActivityInjector {
	void injectActivity(PushNotificationsActivity activity);
}
