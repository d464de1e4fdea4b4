// Stand-in for Realm's generated io.realm.com_velrarel_fantasyfootballfix_data_model_PlayerStatsRealmProxyInterface: the realmGet$/realmSet$
// pairs of PlayerStats, which the model overrides (Realm's proxies would override them in turn).
package io.realm;

public interface com_velrarel_fantasyfootballfix_data_model_PlayerStatsRealmProxyInterface {
    RealmList realmGet$awayAssists();
    RealmList realmGet$awayGoals();
    RealmList realmGet$homeAssists();
    RealmList realmGet$homeGoals();
    void realmSet$awayAssists(RealmList value);
    void realmSet$awayGoals(RealmList value);
    void realmSet$homeAssists(RealmList value);
    void realmSet$homeGoals(RealmList value);
}
