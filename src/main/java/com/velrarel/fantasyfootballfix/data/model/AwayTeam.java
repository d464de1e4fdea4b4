/*
 * Realm-persisted team record with an integer code, name, badge URL and short name, each read and
 * written through plain accessors; it has the same shape as HomeTeam.
 */
package com.velrarel.fantasyfootballfix.data.model;

import io.realm.RealmObject;

import com.google.gson.annotations.SerializedName;

public class AwayTeam extends RealmObject {
	/**
	 * code and name have no SerializedName, so their JSON keys are the field names themselves.
	 */
	private int code;

	private String name;

	@SerializedName("badge_url")
	private String badgeUrl;

	@SerializedName("short_name")
	private String shortName;


	public String getBadgeUrl() {
		return badgeUrl;
	}

	public int getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public String getShortName() {
		return shortName;
	}

	public void setBadgeUrl(String badgeUrl) {
		this.badgeUrl = badgeUrl;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}
}
