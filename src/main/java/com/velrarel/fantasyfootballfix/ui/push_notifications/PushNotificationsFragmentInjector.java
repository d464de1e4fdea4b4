/*
 * Injects a PushNotificationsFragment. HiltPushNotificationsFragment casts its generated component
 * to this type.
 */
package com.velrarel.fantasyfootballfix.ui.push_notifications;

public interface PushNotificationsFragmentInjector {
	void injectFragment(PushNotificationsFragment fragment);
}
