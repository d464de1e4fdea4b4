/*
 * Holds one football match as a Realm object that Gson fills from JSON, with each @SerializedName
 * key mapping a snake_case JSON name onto its field. Each public getter and setter goes through
 * the matching realmGet$ or realmSet$ accessor. On a plain instance these accessors just read or
 * write the field, and a Realm proxy subclass overrides them so a managed object reaches its
 * stored data. The date and kickOffTime fields have no such accessors and are always read and
 * written on the field itself. equals and hashCode both cover all fourteen fields.
 */
package com.velrarel.fantasyfootballfix.data.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_velrarel_fantasyfootballfix_data_model_MatchRealmProxyInterface;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class Match extends RealmObject implements com_velrarel_fantasyfootballfix_data_model_MatchRealmProxyInterface {
  /**
   * No annotation, so Gson matches this field to the JSON key "code", its own name.
   */
  private int code;

  @SerializedName(value = "away_score")
  private int awayScore;

  @SerializedName(value = "away_stats")
  private AwayStats awayStats;

  @SerializedName(value = "away_team")
  private AwayTeam awayTeam;

  @SerializedName(value = "bonus_points")
  private BonusPoints bonusPoints;
  /**
   * Read from the JSON key "date" and, unlike the annotated fields, reached only through getDate
   * and setDate, never through a realm accessor.
   */
  private String date;

  @SerializedName(value = "home_score")
  private int homeScore;

  @SerializedName(value = "home_stats")
  private HomeStats homeStats;

  @SerializedName(value = "home_team")
  private HomeTeam homeTeam;

  /**
   * Filled from the JSON key "kickoff"; it is a separate field from kickOffTime below, which has
   * no annotation and so maps to the key "kickOffTime".
   */
  @SerializedName(value = "kickoff")
  private String kickOff;

  private String kickOffTime;

  @SerializedName(value = "player_stats")
  private PlayerStats playerStats;

  /**
   * Filled from "match_started" and read back through isStarted.
   */
  @SerializedName(value = "match_started")
  private boolean started;

  @SerializedName(value = "time_played")
  private String timePlayed;

  /**
   * A Realm proxy instance binds its object context here before any accessor runs; a plain
   * instance built by Gson or by hand skips the call.
   */
  public Match() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Because this compares exact runtime classes, a Realm proxy instance and a plain Match are
    // never equal, even when every field holds the same value.
    if (o == null || getClass() != o.getClass()) return false;
    Match match = (Match) o;
    // Primitive fields are compared with == first so a mismatch stops before any nested object is
    // compared. Objects.equals counts two nulls as equal and otherwise defers to each nested
    // type's own equals.
    return realmGet$code() == match.realmGet$code() &&
        realmGet$awayScore() == match.realmGet$awayScore() &&
        realmGet$homeScore() == match.realmGet$homeScore() &&
        realmGet$started() == match.realmGet$started() &&
        Objects.equals(realmGet$awayStats(), match.realmGet$awayStats()) &&
        Objects.equals(realmGet$awayTeam(), match.realmGet$awayTeam()) &&
        Objects.equals(realmGet$bonusPoints(), match.realmGet$bonusPoints()) &&
        Objects.equals(date, match.date) &&
        Objects.equals(realmGet$homeStats(), match.realmGet$homeStats()) &&
        Objects.equals(realmGet$homeTeam(), match.realmGet$homeTeam()) &&
        Objects.equals(realmGet$kickOff(), match.realmGet$kickOff()) &&
        Objects.equals(kickOffTime, match.kickOffTime) &&
        Objects.equals(realmGet$playerStats(), match.realmGet$playerStats()) &&
        Objects.equals(realmGet$timePlayed(), match.realmGet$timePlayed());
  }

  public int getAwayScore() {
    return realmGet$awayScore();
  }

  public AwayStats getAwayStats() {
    return realmGet$awayStats();
  }

  public AwayTeam getAwayTeam() {
    return realmGet$awayTeam();
  }

  public BonusPoints getBonusPoints() {
    return realmGet$bonusPoints();
  }

  public int getCode() {
    return realmGet$code();
  }

  /**
   * Returns the raw field, not a realm accessor.
   */
  public String getDate() {
    return date;
  }

  public int getHomeScore() {
    return realmGet$homeScore();
  }

  public HomeStats getHomeStats() {
    return realmGet$homeStats();
  }

  public HomeTeam getHomeTeam() {
    return realmGet$homeTeam();
  }

  public String getKickOff() {
    return realmGet$kickOff();
  }

  public String getKickOffTime() {
    return kickOffTime;
  }

  public PlayerStats getPlayerStats() {
    return realmGet$playerStats();
  }

  public String getTimePlayed() {
    return realmGet$timePlayed();
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, so matches that are equal get the same hash;
    // Objects.hash boxes the int and boolean values.
    return Objects.hash(realmGet$code(), realmGet$awayScore(), realmGet$awayStats(), realmGet$awayTeam(), realmGet$bonusPoints(), date, realmGet$homeScore(), realmGet$homeStats(), realmGet$homeTeam(), realmGet$kickOff(), kickOffTime, realmGet$playerStats(), realmGet$started(), realmGet$timePlayed());
  }

  public boolean isStarted() {
    return realmGet$started();
  }

  /**
   * Plain field reads that satisfy the proxy interface; a managed proxy overrides each of these.
   */
  @Override
  public int realmGet$awayScore() {
    return awayScore;
  }

  @Override
  public AwayStats realmGet$awayStats() {
    return awayStats;
  }

  @Override
  public AwayTeam realmGet$awayTeam() {
    return awayTeam;
  }

  @Override
  public BonusPoints realmGet$bonusPoints() {
    return bonusPoints;
  }

  @Override
  public int realmGet$code() {
    return code;
  }

  @Override
  public int realmGet$homeScore() {
    return homeScore;
  }

  @Override
  public HomeStats realmGet$homeStats() {
    return homeStats;
  }

  @Override
  public HomeTeam realmGet$homeTeam() {
    return homeTeam;
  }

  @Override
  public String realmGet$kickOff() {
    return kickOff;
  }

  @Override
  public PlayerStats realmGet$playerStats() {
    return playerStats;
  }

  @Override
  public boolean realmGet$started() {
    return started;
  }

  @Override
  public String realmGet$timePlayed() {
    return timePlayed;
  }

  /**
   * Plain field writes that a managed proxy overrides; the public setters below all reach the
   * field through these, except setDate and setKickOffTime.
   */
  @Override
  public void realmSet$awayScore(int value) {
    awayScore = value;
  }

  @Override
  public void realmSet$awayStats(AwayStats value) {
    awayStats = value;
  }

  @Override
  public void realmSet$awayTeam(AwayTeam value) {
    awayTeam = value;
  }

  @Override
  public void realmSet$bonusPoints(BonusPoints value) {
    bonusPoints = value;
  }

  @Override
  public void realmSet$code(int value) {
    code = value;
  }

  @Override
  public void realmSet$homeScore(int value) {
    homeScore = value;
  }

  @Override
  public void realmSet$homeStats(HomeStats value) {
    homeStats = value;
  }

  @Override
  public void realmSet$homeTeam(HomeTeam value) {
    homeTeam = value;
  }

  @Override
  public void realmSet$kickOff(String value) {
    kickOff = value;
  }

  @Override
  public void realmSet$playerStats(PlayerStats value) {
    playerStats = value;
  }

  @Override
  public void realmSet$started(boolean value) {
    started = value;
  }

  @Override
  public void realmSet$timePlayed(String value) {
    timePlayed = value;
  }

  public void setAwayScore(int awayScore) {
    realmSet$awayScore(awayScore);
  }

  public void setAwayStats(AwayStats awayStats) {
    realmSet$awayStats(awayStats);
  }

  public void setAwayTeam(AwayTeam awayTeam) {
    realmSet$awayTeam(awayTeam);
  }

  public void setBonusPoints(BonusPoints bonusPoints) {
    realmSet$bonusPoints(bonusPoints);
  }

  public void setCode(int code) {
    realmSet$code(code);
  }

  /**
   * Writes the field directly, so on a proxy instance the value stays on the Java object.
   */
  public void setDate(String date) {
    this.date = date;
  }

  public void setHomeScore(int homeScore) {
    realmSet$homeScore(homeScore);
  }

  public void setHomeStats(HomeStats homeStats) {
    realmSet$homeStats(homeStats);
  }

  public void setHomeTeam(HomeTeam homeTeam) {
    realmSet$homeTeam(homeTeam);
  }

  public void setKickOff(String kickOff) {
    realmSet$kickOff(kickOff);
  }

  /**
   * Like setDate, this bypasses the realm accessors.
   */
  public void setKickOffTime(String kickOffTime) {
    this.kickOffTime = kickOffTime;
  }

  public void setPlayerStats(PlayerStats playerStats) {
    realmSet$playerStats(playerStats);
  }

  public void setStarted(boolean started) {
    realmSet$started(started);
  }

  public void setTimePlayed(String timePlayed) {
    realmSet$timePlayed(timePlayed);
  }
}
