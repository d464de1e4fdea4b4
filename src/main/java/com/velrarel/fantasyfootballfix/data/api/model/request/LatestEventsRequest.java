/*
 * Immutable request body holding a single event id, fixed at construction.
 */
package com.velrarel.fantasyfootballfix.data.api.model.request;

public class LatestEventsRequest {
	private final long latest_id;


	public LatestEventsRequest(long latest_id) {
		this.latest_id = latest_id;
	}
}
