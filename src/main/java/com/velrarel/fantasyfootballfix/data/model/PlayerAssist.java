/*
 * Holds one player's assist count for a match, with Gson reading the name from the JSON key
 * "player". toString formats the pair as a single display line, and PlayerStats joins these lines.
 */
package com.velrarel.fantasyfootballfix.data.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_velrarel_fantasyfootballfix_data_model_PlayerAssistRealmProxyInterface;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class PlayerAssist extends RealmObject implements com_velrarel_fantasyfootballfix_data_model_PlayerAssistRealmProxyInterface {
  /**
   * No annotation, so Gson maps this field to the key "assists".
   */
  private int assists;
  @SerializedName(value = "player")
  private String name;

  public PlayerAssist() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Exact class comparison, so a proxy and a plain instance never compare equal.
    if (o == null || getClass() != o.getClass()) return false;
    PlayerAssist that = (PlayerAssist) o;
    return realmGet$assists() == that.realmGet$assists() && Objects.equals(realmGet$name(), that.realmGet$name());
  }

  public int getAssists() {
    return realmGet$assists();
  }

  public String getName() {
    return realmGet$name();
  }

  @Override
  public int hashCode() {
    return Objects.hash(realmGet$assists(), realmGet$name());
  }

  @Override
  public int realmGet$assists() {
    return assists;
  }

  @Override
  public String realmGet$name() {
    return name;
  }

  @Override
  public void realmSet$assists(int value) {
    assists = value;
  }

  @Override
  public void realmSet$name(String value) {
    name = value;
  }

  public void setAssists(int assists) {
    realmSet$assists(assists);
  }

  public void setName(String name) {
    realmSet$name(name);
  }

  @Override
  public String toString() {
    // A count of exactly 1 shows the bare name, and any other count is appended in brackets. For
    // example, "Player" with 1 gives "Player", with 2 gives "Player (2)", and with 0 gives "Player
    // (0)". A null name gives null for a count of 1 and "null (2)" for a count of 2.
    if (realmGet$assists() == 1) {
      return realmGet$name();
    }
    return realmGet$name() + " (" + realmGet$assists() + ")";
  }
}
