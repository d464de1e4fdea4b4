/*
 * Holds a single int code as a Realm object. Its getter and setter route through realmGet$ and
 * realmSet$, so a managed instance reads and writes the database. The class itself does nothing
 * with the code; it only carries the value.
 */
package com.velrarel.fantasyfootballfix.data.model;

import io.realm.RealmObject;
import io.realm.com_velrarel_fantasyfootballfix_data_model_WatchlistAddRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class WatchlistAdd extends RealmObject implements com_velrarel_fantasyfootballfix_data_model_WatchlistAddRealmProxyInterface {

    private int code;

    public WatchlistAdd() {
        // A managed proxy needs its Realm context attached before use.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getCode() {
        return realmGet$code();
    }

    /**
     * On a managed instance this write must happen inside a Realm transaction.
     */
    public void setCode(int code) {
        realmSet$code(code);
    }

    @Override
    public int realmGet$code() {
        return code;
    }

    @Override
    public void realmSet$code(int code) {
        this.code = code;
    }
}
