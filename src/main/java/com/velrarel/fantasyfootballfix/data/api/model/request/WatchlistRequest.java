/*
 * Request body holding the caller's list of integer codes, stored as given without making a copy.
 */
package com.velrarel.fantasyfootballfix.data.api.model.request;

import java.util.ArrayList;

public class WatchlistRequest {
	private final ArrayList<Integer> codes;


	public WatchlistRequest (ArrayList<Integer> codes) {
		this.codes = codes;
	}
}
