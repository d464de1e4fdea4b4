/*
 * Has the same shape as WatchlistAdd: one int code stored in Realm and accessed through realmGet$
 * and realmSet$, so a managed proxy persists it. It has no Gson annotations and only carries the
 * value.
 */
package com.velrarel.fantasyfootballfix.data.model;

import io.realm.RealmObject;
import io.realm.com_velrarel_fantasyfootballfix_data_model_WatchlistRemoveRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class WatchlistRemove extends RealmObject implements com_velrarel_fantasyfootballfix_data_model_WatchlistRemoveRealmProxyInterface {

    private int code;

    public WatchlistRemove() {
        // A managed proxy needs its Realm context attached before use.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getCode() {
        return realmGet$code();
    }

    /**
     * As with WatchlistAdd, calling this on a managed object needs an open write transaction.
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
