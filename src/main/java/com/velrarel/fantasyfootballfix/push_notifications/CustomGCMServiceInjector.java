/*
 * Declares the single inject call that HiltCustomGCMServiceBase.injectOnce makes on its component
 * to fill a CustomGCMService's fields.
 */
package com.velrarel.fantasyfootballfix.push_notifications;

public interface CustomGCMServiceInjector {
	void inject(CustomGCMService service);

}
