// Stand-in for Realm's generated io.realm.com_velrarel_fantasyfootballfix_data_model_WatchlistRemoveRealmProxyInterface: the realmGet$/realmSet$
// pairs of WatchlistRemove, which the model overrides (Realm's proxies would override them in turn).
package io.realm;

public interface com_velrarel_fantasyfootballfix_data_model_WatchlistRemoveRealmProxyInterface {
    int realmGet$code();
    void realmSet$code(int code);
}
