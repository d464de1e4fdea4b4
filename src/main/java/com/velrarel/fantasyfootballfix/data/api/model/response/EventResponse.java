/*
 * Deserialized response holding the current day and gameweek, a list of events stored as Realm
 * objects, and the latest event id, each readable only through its getter.
 */
package com.velrarel.fantasyfootballfix.data.api.model.response;

import com.velrarel.fantasyfootballfix.data.model.Event;

import io.realm.RealmList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventResponse {
	@SerializedName("current_day")
	@Expose
	private int currentDay;

	@SerializedName("current_gameweek")
	@Expose
	private int currentGameweek;

	@SerializedName("events")
	@Expose
	private RealmList<Event> events;

	@SerializedName("latest_id")
	@Expose
	private long latestId;


	public int getCurrentDay() {
		return currentDay;
	}

	public int getCurrentGameweek() {
		return currentGameweek;
	}

	public RealmList<Event> getEvents() {
		return events;
	}

	public long getLatestId() {
		return latestId;
	}
}
