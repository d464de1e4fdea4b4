/*
 * Stores an email and password pair as a Realm object with no JSON mapping. The two-argument
 * constructor attaches the Realm context and then writes both values through the realmSet$
 * methods. The getters read them back through realmGet$, so a managed copy answers from the
 * database.
 */
package com.velrarel.fantasyfootballfix.data.model;

import io.realm.RealmObject;
import io.realm.com_velrarel_fantasyfootballfix_data_model_UserRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class User extends RealmObject implements com_velrarel_fantasyfootballfix_data_model_UserRealmProxyInterface {

    private String email;
    private String password;

    public User(){
        // A managed proxy needs its Realm context attached before use.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Either argument may be null; nothing here checks or trims them.
     */
    public User(String email, String password){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$email(email);
        realmSet$password(password);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public String getPassword() {
        return realmGet$password();
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$password() {
        return password;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$password(String password) {
        this.password = password;
    }
}
