// Stand-in for io.realm.RealmObject (Realm Java), over the in-memory store of Realm.java: a stored
// object is "managed" by its store; deleting it unlinks it everywhere and makes it invalid.
package io.realm;

import java.util.Collections;

public abstract class RealmObject implements RealmModel {

    transient Realm.Store realm$store;
    transient boolean realm$removed;

    public final boolean isValid() {
        return !realm$removed;
    }

    public final void deleteFromRealm() {
        if (realm$store == null)
            throw new IllegalStateException("Object not managed by Realm, so it cannot be removed.");
        realm$store.delete(Collections.singletonList(this));
    }
}
