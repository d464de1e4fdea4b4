// Stand-in for Realm's generated io.realm.com_velrarel_fantasyfootballfix_data_model_PointsPlayerRealmProxyInterface: the realmGet$/realmSet$
// pairs of PointsPlayer, which the model overrides (Realm's proxies would override them in turn).
package io.realm;

public interface com_velrarel_fantasyfootballfix_data_model_PointsPlayerRealmProxyInterface {
    int realmGet$code();
    boolean realmGet$differential();
    float realmGet$effectiveOwnership();
    float realmGet$effectivePoints();
    int realmGet$effectiveRank();
    boolean realmGet$fixtureHasPlayed();
    String realmGet$fullPhotoUrl();
    String realmGet$fullShirtUrl();
    int realmGet$gwBonus();
    int realmGet$gwPts();
    int realmGet$gwPtsNoBonus();
    boolean realmGet$isCaptain();
    boolean realmGet$isTripleCaptain();
    boolean realmGet$isTripleViceCaptain();
    boolean realmGet$isViceCaptain();
    String realmGet$knownName();
    String realmGet$piStatus();
    int realmGet$playerId();
    int realmGet$positionIndex();
    String realmGet$positionName();
    String realmGet$teamShortName();
    void realmSet$code(int value);
    void realmSet$differential(boolean value);
    void realmSet$effectiveOwnership(float value);
    void realmSet$effectivePoints(float value);
    void realmSet$effectiveRank(int value);
    void realmSet$fixtureHasPlayed(boolean value);
    void realmSet$fullPhotoUrl(String value);
    void realmSet$fullShirtUrl(String value);
    void realmSet$gwBonus(int value);
    void realmSet$gwPts(int value);
    void realmSet$gwPtsNoBonus(int value);
    void realmSet$isCaptain(boolean value);
    void realmSet$isTripleCaptain(boolean value);
    void realmSet$isTripleViceCaptain(boolean value);
    void realmSet$isViceCaptain(boolean value);
    void realmSet$knownName(String value);
    void realmSet$piStatus(String value);
    void realmSet$playerId(int value);
    void realmSet$positionIndex(int value);
    void realmSet$positionName(String value);
    void realmSet$teamShortName(String value);
}
