// Stand-in for Realm's generated io.realm.com_velrarel_fantasyfootballfix_data_model_WatchlistAddRealmProxyInterface: the realmGet$/realmSet$
// pairs of WatchlistAdd, which the model overrides (Realm's proxies would override them in turn).
package io.realm;

public interface com_velrarel_fantasyfootballfix_data_model_WatchlistAddRealmProxyInterface {
    int realmGet$code();
    void realmSet$code(int code);
}
