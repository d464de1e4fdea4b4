/*
 * Holds the per-team lists of scorers and assisters for a match as Realm lists filled from four
 * JSON keys. It also builds newline-separated display strings from them. Each *String method
 * passes one list to a private joiner, which calls each element's toString. Equality and hashing
 * cover all four lists.
 */
package com.velrarel.fantasyfootballfix.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_velrarel_fantasyfootballfix_data_model_PlayerStatsRealmProxyInterface;

import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class PlayerStats extends RealmObject implements com_velrarel_fantasyfootballfix_data_model_PlayerStatsRealmProxyInterface {
    /**
     * Each list is filled from its JSON array; a key missing from the JSON leaves the list null.
     */
    @SerializedName(value = "away_assists")
    private RealmList<PlayerAssist> awayAssists;

    @SerializedName(value = "away_goals")
    private RealmList<PlayerGoal> awayGoals;

    @SerializedName(value = "home_assists")
    private RealmList<PlayerAssist> homeAssists;

    @SerializedName(value = "home_goals")
    private RealmList<PlayerGoal> homeGoals;

    public PlayerStats() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Adds a newline after every element except the last, so no trailing newline is left. An empty
     * list gives "", and a null list throws NullPointerException at size(). For example,
     * [("A",1),("B",2)] gives "A\nB (2)".
     */
    private String getPlayerAssistsString(List<PlayerAssist> assisters) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < assisters.size(); i++) {
            result.append(assisters.get(i).toString());
            if (i != assisters.size() - 1) {
                result.append("\n");
            }
        }
        return result.toString();
    }

    /**
     * Same join as the assist helper, but over PlayerGoal elements, whose toString applies the
     * goal-count format.
     */
    private String getPlayerGoalString(List<PlayerGoal> goals) {
        StringBuilder scorersString = new StringBuilder();
        for (int i = 0; i < goals.size(); i++) {
            scorersString.append(goals.get(i).toString());
            if (i != goals.size() - 1) {
                scorersString.append("\n");
            }
        }
        return scorersString.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PlayerStats that = (PlayerStats) o;
        // Each list is compared with Objects.equals, so two null lists match and a null list never
        // matches a non-null one.
        return Objects.equals(realmGet$awayAssists(), that.realmGet$awayAssists()) &&
                Objects.equals(realmGet$awayGoals(), that.realmGet$awayGoals()) &&
                Objects.equals(realmGet$homeAssists(), that.realmGet$homeAssists()) &&
                Objects.equals(realmGet$homeGoals(), that.realmGet$homeGoals());
    }

    public String getAwayAssistersString() {
        // The raw RealmList is handed to a parameter typed List<PlayerAssist> through an unchecked
        // conversion, so every element is read as a PlayerAssist.
        return getPlayerAssistsString(realmGet$awayAssists());
    }

    public RealmList getAwayAssists() {
        return realmGet$awayAssists();
    }

    public RealmList getAwayGoals() {
        return realmGet$awayGoals();
    }

    public String getAwayScorersString() {
        // Returns "" when the away team has no scorers.
        return getPlayerGoalString(realmGet$awayGoals());
    }

    public String getHomeAssistersString() {
        return getPlayerAssistsString(realmGet$homeAssists());
    }

    public RealmList getHomeAssists() {
        return realmGet$homeAssists();
    }

    public RealmList getHomeGoals() {
        return realmGet$homeGoals();
    }

    public String getHomeScorersString() {
        return getPlayerGoalString(realmGet$homeGoals());
    }

    @Override
    public int hashCode() {
        // Uses the same four lists as equals.
        return Objects.hash(realmGet$awayAssists(), realmGet$awayGoals(), realmGet$homeAssists(), realmGet$homeGoals());
    }

    /**
     * These accessors use the raw RealmList type, so element types are not checked at compile
     * time.
     */
    @Override
    public RealmList realmGet$awayAssists() {
        return awayAssists;
    }

    @Override
    public RealmList realmGet$awayGoals() {
        return awayGoals;
    }

    @Override
    public RealmList realmGet$homeAssists() {
        return homeAssists;
    }

    @Override
    public RealmList realmGet$homeGoals() {
        return homeGoals;
    }

    @Override
    public void realmSet$awayAssists(RealmList value) {
        awayAssists = value;
    }

    @Override
    public void realmSet$awayGoals(RealmList value) {
        awayGoals = value;
    }

    @Override
    public void realmSet$homeAssists(RealmList value) {
        homeAssists = value;
    }

    @Override
    public void realmSet$homeGoals(RealmList value) {
        homeGoals = value;
    }

    /**
     * Setters write through the realm accessors, so a managed proxy receives the new list.
     */
    public void setAwayAssists(RealmList awayAssists) {
        realmSet$awayAssists(awayAssists);
    }

    public void setAwayGoals(RealmList awayGoals) {
        realmSet$awayGoals(awayGoals);
    }

    public void setHomeAssists(RealmList homeAssists) {
        realmSet$homeAssists(homeAssists);
    }

    public void setHomeGoals(RealmList homeGoals) {
        realmSet$homeGoals(homeGoals);
    }
}
