/*
 * Realm-persisted player entry pairing a name, read from the JSON key player, with a bps count.
 */
package com.velrarel.fantasyfootballfix.data.model;

import io.realm.RealmObject;

import com.google.gson.annotations.SerializedName;

public class BonusPlayer extends RealmObject {
	private int bps;

	@SerializedName("player")
	private String name;


	public int getBps() {
		return bps;
	}

	public String getName() {
		return name;
	}

	public void setBps(int bps) {
		this.bps = bps;
	}

	public void setName(String name) {
		this.name = name;
	}


	@Override
	public String toString() {
		// Prints the name followed by bps in parentheses, so name A with bps 32 gives "A (32)"; a
		// null name prints as "null".
		return ("" + name + " ("+ bps +")");
	}
}
