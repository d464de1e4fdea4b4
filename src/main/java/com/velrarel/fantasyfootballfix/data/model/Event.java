/*
 * Realm-persisted match event deserialized from JSON, with explicit keys for id, label, detail,
 * minute, team, type and an emphasis flag. Getters cover every value except eventId, and team is
 * the only value with a setter.
 */
package com.velrarel.fantasyfootballfix.data.model;

import io.realm.RealmObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Event extends RealmObject {
	@SerializedName("event_id")
	@Expose
	private int eventId;

	@SerializedName("event_label")
	@Expose
	private String eventLabel;

	@SerializedName("detail")
	@Expose
	private String detail;

	@SerializedName("mins")
	@Expose
	private int mins;

	@SerializedName("team")
	@Expose
	private String team;

	@SerializedName("event_type")
	@Expose
	private int eventType;

	@SerializedName("emphasis")
	@Expose
	private boolean emphasis;


	public String getDetail() {
		return detail;
	}

	public String getEventLabel() {
		return eventLabel;
	}

	public int getEventType() {
		return eventType;
	}

	public int getMins() {
		return mins;
	}

	public String getTeam() {
		return team;
	}

	/**
	 * Because the boolean getter uses the is prefix, JavaBeans-style tools see the property as
	 * emphasis.
	 */
	public boolean isEmphasis() {
		return emphasis;
	}

	public void setTeam(String team) {
		this.team = team;
	}

}
