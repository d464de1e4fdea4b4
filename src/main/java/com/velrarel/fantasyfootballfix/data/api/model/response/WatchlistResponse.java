/*
 * Deserialized response holding a Realm list of price change players; with no SerializedName, the
 * JSON key under Gson's default naming is the field name.
 */
package com.velrarel.fantasyfootballfix.data.api.model.response;

import com.velrarel.fantasyfootballfix.data.model.PriceChangePlayer;

import io.realm.RealmList;

import com.google.gson.annotations.Expose;

public class WatchlistResponse {
	@Expose
	private RealmList<PriceChangePlayer> players;


	public RealmList<PriceChangePlayer> getPlayers() {
		return players;
	}
}
