// Stand-in for Realm's generated io.realm.com_velrarel_fantasyfootballfix_data_model_PlayerGoalRealmProxyInterface: the realmGet$/realmSet$
// pairs of PlayerGoal, which the model overrides (Realm's proxies would override them in turn).
package io.realm;

public interface com_velrarel_fantasyfootballfix_data_model_PlayerGoalRealmProxyInterface {
    int realmGet$goals();
    String realmGet$name();
    void realmSet$goals(int value);
    void realmSet$name(String value);
}
