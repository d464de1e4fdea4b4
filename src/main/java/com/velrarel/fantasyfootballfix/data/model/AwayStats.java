/*
 * Realm-persisted match statistics for one side, with JSON keys mapped onto shorter field names by
 * SerializedName. Plain getters and setters expose each value. equals and hashCode both use all
 * six fields, so two instances with the same numbers act as the same key in hashed collections.
 */
package com.velrarel.fantasyfootballfix.data.model;

import io.realm.RealmObject;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class AwayStats extends RealmObject {
	@SerializedName("possession_percentage")
	private double possessionPercentage;

	/**
	 * The JSON key ontarget_scoring_att fills shotsOnTarget and total_scoring_att fills shots, so
	 * renaming either field leaves the wire format unchanged.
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


	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// The runtime classes must match exactly, so a subclass instance never equals a base
		// instance even when every value is identical.
		if (o == null || getClass() != o.getClass()) return false;
		AwayStats awayStats = (AwayStats) o;
		// Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, unlike ==; two
		// instances whose possessionPercentage is NaN still compare equal.
		return Double.compare(awayStats.expAssists, expAssists) == 0 &&
			Double.compare(awayStats.expCleanSheets, expCleanSheets) == 0 &&
			Double.compare(awayStats.expGoals, expGoals) == 0 &&
			Double.compare(awayStats.possessionPercentage, possessionPercentage) == 0 &&
			shots == awayStats.shots &&
			shotsOnTarget == awayStats.shotsOnTarget;
	}

	@Override
	public int hashCode() {
		// Hashes the same six fields that equals compares, so equal objects land in the same
		// bucket; the doubles are boxed, and Double.hashCode agrees with Double.compare on
		// equality.
		return Objects.hash(expAssists, expCleanSheets, expGoals, possessionPercentage, shots, shotsOnTarget);
	}
}
