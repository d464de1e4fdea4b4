// Stand-in for Realm's generated io.realm.com_velrarel_fantasyfootballfix_data_model_PlayerAssistRealmProxyInterface: the realmGet$/realmSet$
// pairs of PlayerAssist, which the model overrides (Realm's proxies would override them in turn).
package io.realm;

public interface com_velrarel_fantasyfootballfix_data_model_PlayerAssistRealmProxyInterface {
    int realmGet$assists();
    String realmGet$name();
    void realmSet$assists(int value);
    void realmSet$name(String value);
}
