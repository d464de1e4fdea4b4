/*
 * Holds one player's gameweek points entry as a Realm object read from JSON by Gson. It covers
 * scores, captaincy flags, effective ownership and rank, and display strings such as name,
 * position and image URLs. Only some fields have public getters, and the only public setter is
 * setIsTripleCaptain. All other writes go through the realm accessors, which a managed proxy
 * overrides.
 */
package com.velrarel.fantasyfootballfix.data.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_velrarel_fantasyfootballfix_data_model_PointsPlayerRealmProxyInterface;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PointsPlayer extends RealmObject implements com_velrarel_fantasyfootballfix_data_model_PointsPlayerRealmProxyInterface {
  @Expose
  private int code;

  @SerializedName(value = "differential")
  private boolean differential;

  /**
   * Parsed as float, so fractional values from "effective_ownership" are kept.
   */
  @SerializedName(value = "effective_ownership")
  private float effectiveOwnership;

  /**
   * Also a float, unlike the integer gwPts fields.
   */
  @SerializedName(value = "effective_pts")
  private float effectivePoints;

  @SerializedName(value = "effective_rank")
  private int effectiveRank;

  @SerializedName(value = "fixture_has_played")
  private boolean fixtureHasPlayed;

  @Expose
  @SerializedName(value = "full_photo_url")
  private String fullPhotoUrl;

  @Expose
  @SerializedName(value = "full_shirt_url")
  private String fullShirtUrl;

  /**
   * gwBonus, gwPts and gwPtsNoBonus are three independent JSON values; the code never derives one
   * from another.
   */
  @Expose
  @SerializedName(value = "gw_bonus")
  private int gwBonus;

  @Expose
  @SerializedName(value = "gw_pts")
  private int gwPts;

  @Expose
  @SerializedName(value = "gw_pts_no_bonus")
  private int gwPtsNoBonus;

  /**
   * Captain, vice captain and their triple variants are four separate booleans with no check that
   * only one is set.
   */
  @Expose
  @SerializedName(value = "is_captain")
  private boolean isCaptain;

  @Expose
  @SerializedName(value = "is_triple_captain")
  private boolean isTripleCaptain;

  @SerializedName(value = "is_triple_vice_captain")
  private boolean isTripleViceCaptain;

  @SerializedName(value = "is_vice_captain")
  private boolean isViceCaptain;

  @Expose
  @SerializedName(value = "known_name")
  private String knownName;

  @SerializedName(value = "pi_status")
  private String piStatus;

  @Expose
  @SerializedName(value = "player_id")
  private int playerId;

  @Expose
  @SerializedName(value = "position_index")
  private int positionIndex;

  @Expose
  @SerializedName(value = "position_name")
  private String positionName;

  @SerializedName(value = "team_short_name")
  private String teamShortName;

  /**
   * A proxy instance binds its Realm context first; a Gson-built plain instance skips it.
   */
  public PointsPlayer() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public int getCode() {
    return realmGet$code();
  }

  public float getEffectiveOwnership() {
    return realmGet$effectiveOwnership();
  }

  public float getEffectivePoints() {
    return realmGet$effectivePoints();
  }

  public int getEffectiveRank() {
    return realmGet$effectiveRank();
  }

  public int getGwBonus() {
    return realmGet$gwBonus();
  }

  public int getGwPts() {
    return realmGet$gwPts();
  }

  public int getGwPtsNoBonus() {
    return realmGet$gwPtsNoBonus();
  }

  public String getKnownName() {
    return realmGet$knownName();
  }

  public String getPiStatus() {
    return realmGet$piStatus();
  }

  public int getPositionIndex() {
    return realmGet$positionIndex();
  }

  /**
   * The method is named for a team shirt URL, but it returns the value read from "full_shirt_url".
   */
  public String getTeamShirtUrl() {
    return realmGet$fullShirtUrl();
  }

  public String getTeamShortName() {
    return realmGet$teamShortName();
  }

  public boolean isCaptain() {
    return realmGet$isCaptain();
  }

  public boolean isTripleCaptain() {
    return realmGet$isTripleCaptain();
  }

  public boolean isTripleViceCaptain() {
    return realmGet$isTripleViceCaptain();
  }

  public boolean isViceCaptain() {
    return realmGet$isViceCaptain();
  }

  /**
   * Plain field reads that a managed proxy overrides.
   */
  @Override
  public int realmGet$code() {
    return code;
  }

  @Override
  public boolean realmGet$differential() {
    return differential;
  }

  @Override
  public float realmGet$effectiveOwnership() {
    return effectiveOwnership;
  }

  @Override
  public float realmGet$effectivePoints() {
    return effectivePoints;
  }

  @Override
  public int realmGet$effectiveRank() {
    return effectiveRank;
  }

  @Override
  public boolean realmGet$fixtureHasPlayed() {
    return fixtureHasPlayed;
  }

  @Override
  public String realmGet$fullPhotoUrl() {
    return fullPhotoUrl;
  }

  @Override
  public String realmGet$fullShirtUrl() {
    return fullShirtUrl;
  }

  @Override
  public int realmGet$gwBonus() {
    return gwBonus;
  }

  @Override
  public int realmGet$gwPts() {
    return gwPts;
  }

  @Override
  public int realmGet$gwPtsNoBonus() {
    return gwPtsNoBonus;
  }

  @Override
  public boolean realmGet$isCaptain() {
    return isCaptain;
  }

  @Override
  public boolean realmGet$isTripleCaptain() {
    return isTripleCaptain;
  }

  @Override
  public boolean realmGet$isTripleViceCaptain() {
    return isTripleViceCaptain;
  }

  @Override
  public boolean realmGet$isViceCaptain() {
    return isViceCaptain;
  }

  @Override
  public String realmGet$knownName() {
    return knownName;
  }

  @Override
  public String realmGet$piStatus() {
    return piStatus;
  }

  @Override
  public int realmGet$playerId() {
    return playerId;
  }

  @Override
  public int realmGet$positionIndex() {
    return positionIndex;
  }

  @Override
  public String realmGet$positionName() {
    return positionName;
  }

  @Override
  public String realmGet$teamShortName() {
    return teamShortName;
  }

  /**
   * Plain field writes that a managed proxy overrides, which Realm uses to fill the object.
   */
  @Override
  public void realmSet$code(int value) {
    code = value;
  }

  @Override
  public void realmSet$differential(boolean value) {
    differential = value;
  }

  @Override
  public void realmSet$effectiveOwnership(float value) {
    effectiveOwnership = value;
  }

  @Override
  public void realmSet$effectivePoints(float value) {
    effectivePoints = value;
  }

  @Override
  public void realmSet$effectiveRank(int value) {
    effectiveRank = value;
  }

  @Override
  public void realmSet$fixtureHasPlayed(boolean value) {
    fixtureHasPlayed = value;
  }

  @Override
  public void realmSet$fullPhotoUrl(String value) {
    fullPhotoUrl = value;
  }

  @Override
  public void realmSet$fullShirtUrl(String value) {
    fullShirtUrl = value;
  }

  @Override
  public void realmSet$gwBonus(int value) {
    gwBonus = value;
  }

  @Override
  public void realmSet$gwPts(int value) {
    gwPts = value;
  }

  @Override
  public void realmSet$gwPtsNoBonus(int value) {
    gwPtsNoBonus = value;
  }

  @Override
  public void realmSet$isCaptain(boolean value) {
    isCaptain = value;
  }

  @Override
  public void realmSet$isTripleCaptain(boolean value) {
    isTripleCaptain = value;
  }

  @Override
  public void realmSet$isTripleViceCaptain(boolean value) {
    isTripleViceCaptain = value;
  }

  @Override
  public void realmSet$isViceCaptain(boolean value) {
    isViceCaptain = value;
  }

  @Override
  public void realmSet$knownName(String value) {
    knownName = value;
  }

  @Override
  public void realmSet$piStatus(String value) {
    piStatus = value;
  }

  @Override
  public void realmSet$playerId(int value) {
    playerId = value;
  }

  @Override
  public void realmSet$positionIndex(int value) {
    positionIndex = value;
  }

  @Override
  public void realmSet$positionName(String value) {
    positionName = value;
  }

  @Override
  public void realmSet$teamShortName(String value) {
    teamShortName = value;
  }

  /**
   * Goes through realmSet$isTripleCaptain, so on a managed instance the change reaches the stored
   * object rather than only the Java field.
   */
  public void setIsTripleCaptain(boolean tripleCaptain) {
    realmSet$isTripleCaptain(tripleCaptain);
  }
}
