// Stand-in for io.realm.RealmMigration (Realm Java): run by Realm.getInstance when stored data is
// older than the configuration's schemaVersion.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
