// Stand-in for Realm's generated io.realm.com_velrarel_fantasyfootballfix_data_model_NotificationRealmProxyInterface: the realmGet$/realmSet$
// pairs of Notification, which the model overrides (Realm's proxies would override them in turn).
package io.realm;

public interface com_velrarel_fantasyfootballfix_data_model_NotificationRealmProxyInterface {
    String realmGet$message();
    String realmGet$type();
    void realmSet$message(String value);
    void realmSet$type(String value);
}
