/*
 * Realm-persisted match statistics for one side, with the same six fields and JSON keys as
 * AwayStats; unlike AwayStats, it declares no equals or hashCode of its own.
 */
package com.velrarel.fantasyfootballfix.data.model;

import io.realm.RealmObject;

import com.google.gson.annotations.SerializedName;

public class HomeStats extends RealmObject {
	/**
	 * Possession is held as a double while the two shot counts are ints, so a fractional
	 * percentage from the JSON is kept.
	 */
	@SerializedName("possession_percentage")
	private double possessionPercentage;

	/**
	 * The JSON keys differ from the field names: ontarget_scoring_att fills shotsOnTarget and
	 * total_scoring_att fills shots.
	 */
	@SerializedName("ontarget_scoring_att")
	private int shotsOnTarget;

	@SerializedName("total_scoring_att")
	private int shots;

	@SerializedName("exp_clean_sheets")
	private double expCleanSheets;

	@SerializedName("exp_assists")
	private double expAssists;

	@SerializedName("exp_goals")
	private double expGoals;


	public double getExpAssists() {
		return expAssists;
	}

	public double getExpCleanSheets() {
		return expCleanSheets;
	}

	public double getExpGoals() {
		return expGoals;
	}

	public double getPossessionPercentage() {
		return possessionPercentage;
	}

	public int getShots() {
		return shots;
	}

	public int getShotsOnTarget() {
		return shotsOnTarget;
	}

	public void setExpAssists(double expAssists) {
		this.expAssists = expAssists;
	}

	public void setExpCleanSheets(double expCleanSheets) {
		this.expCleanSheets = expCleanSheets;
	}

	public void setExpGoals(double expGoals) {
		this.expGoals = expGoals;
	}

	public void setPossessionPercentage(double possessionPercentage) {
		this.possessionPercentage = possessionPercentage;
	}

	public void setShots(int shots) {
		this.shots = shots;
	}

	public void setShotsOnTarget(int shotsOnTarget) {
		this.shotsOnTarget = shotsOnTarget;
	}
}
