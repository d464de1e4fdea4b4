// Stand-in for Realm's generated io.realm.com_velrarel_fantasyfootballfix_data_model_UserRealmProxyInterface: the realmGet$/realmSet$
// pairs of User, which the model overrides (Realm's proxies would override them in turn).
package io.realm;

public interface com_velrarel_fantasyfootballfix_data_model_UserRealmProxyInterface {
    String realmGet$email();
    String realmGet$password();
    void realmSet$email(String email);
    void realmSet$password(String password);
}
