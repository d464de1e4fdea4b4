// Stand-in for Realm's generated io.realm.com_velrarel_fantasyfootballfix_data_model_PushNotificationDetailsRealmProxyInterface: the realmGet$/realmSet$
// pairs of PushNotificationDetails, which the model overrides (Realm's proxies would override them in turn).
package io.realm;

public interface com_velrarel_fantasyfootballfix_data_model_PushNotificationDetailsRealmProxyInterface {
    boolean realmGet$active();
    String realmGet$dateCreated();
    String realmGet$deviceId();
    String realmGet$registrationId();
    void realmSet$active(boolean active);
    void realmSet$dateCreated(String dateCreated);
    void realmSet$deviceId(String deviceId);
    void realmSet$registrationId(String registrationId);
}
