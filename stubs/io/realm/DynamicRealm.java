// Stand-in for io.realm.DynamicRealm (Realm Java): what a RealmMigration gets; its schema edits
// the stored schema of the in-memory store.
package io.realm;

public class DynamicRealm {

    private final Realm.Store store;

    DynamicRealm(Realm.Store store) {
        this.store = store;
    }

    /** Opens the stored data as it is, with no migration and no schema check (tests lay down old data with it). */
    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        return new DynamicRealm(Realm.open(configuration));
    }

    public RealmSchema getSchema() {
        return store.schema;
    }
}
