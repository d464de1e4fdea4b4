// Stand-in for Realm's generated io.realm.com_velrarel_fantasyfootballfix_data_model_MatchRealmProxyInterface: the realmGet$/realmSet$
// pairs of Match, which the model overrides (Realm's proxies would override them in turn).
package io.realm;

import com.velrarel.fantasyfootballfix.data.model.*;

public interface com_velrarel_fantasyfootballfix_data_model_MatchRealmProxyInterface {
    int realmGet$awayScore();
    AwayStats realmGet$awayStats();
    AwayTeam realmGet$awayTeam();
    BonusPoints realmGet$bonusPoints();
    int realmGet$code();
    int realmGet$homeScore();
    HomeStats realmGet$homeStats();
    HomeTeam realmGet$homeTeam();
    String realmGet$kickOff();
    PlayerStats realmGet$playerStats();
    boolean realmGet$started();
    String realmGet$timePlayed();
    void realmSet$awayScore(int value);
    void realmSet$awayStats(AwayStats value);
    void realmSet$awayTeam(AwayTeam value);
    void realmSet$bonusPoints(BonusPoints value);
    void realmSet$code(int value);
    void realmSet$homeScore(int value);
    void realmSet$homeStats(HomeStats value);
    void realmSet$homeTeam(HomeTeam value);
    void realmSet$kickOff(String value);
    void realmSet$playerStats(PlayerStats value);
    void realmSet$started(boolean value);
    void realmSet$timePlayed(String value);
}
