/*
 * Immutable request body pairing a registration id with an active flag, both fixed when the object
 * is constructed.
 */
package com.velrarel.fantasyfootballfix.data.api.model.request;

public class PushNotificationRequest {
	private final String registration_id;
	private final boolean active;


	public PushNotificationRequest (String registration_id, boolean active) {
		this.registration_id = registration_id;
		this.active = active;
	}
}
