/*
 * Holds one player's goal count for a match, with the name taken from the JSON key "player".
 * toString gives the one-line form that PlayerStats joins into scorer lists.
 */
package com.velrarel.fantasyfootballfix.data.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_velrarel_fantasyfootballfix_data_model_PlayerGoalRealmProxyInterface;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class PlayerGoal extends RealmObject implements com_velrarel_fantasyfootballfix_data_model_PlayerGoalRealmProxyInterface {
  /**
   * Maps to the JSON key "goals".
   */
  private int goals;
  @SerializedName(value = "player")
  private String name;

  public PlayerGoal() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    PlayerGoal that = (PlayerGoal) o;
    // Both the count and the name must match; Objects.equals treats two null names as equal.
    return realmGet$goals() == that.realmGet$goals() && Objects.equals(realmGet$name(), that.realmGet$name());
  }

  public int getGoals() {
    return realmGet$goals();
  }

  public String getName() {
    return realmGet$name();
  }

  @Override
  public int hashCode() {
    return Objects.hash(realmGet$goals(), realmGet$name());
  }

  @Override
  public int realmGet$goals() {
    return goals;
  }

  @Override
  public String realmGet$name() {
    return name;
  }

  @Override
  public void realmSet$goals(int value) {
    goals = value;
  }

  @Override
  public void realmSet$name(String value) {
    name = value;
  }

  public void setGoals(int goals) {
    realmSet$goals(goals);
  }

  public void setName(String name) {
    realmSet$name(name);
  }

  @Override
  public String toString() {
    // A single goal shows only the name, and any other count is added in brackets. For example,
    // "Player" with 3 goals gives "Player (3)".
    if (realmGet$goals() == 1) {
      return realmGet$name();
    }
    return realmGet$name() + " (" + realmGet$goals() + ")";
  }
}
