/*
 * Builds a Realm configuration with SchemaMigration attached and opens Realm instances from a
 * given configuration.
 */
package app.migration

import io.realm.RealmConfiguration
import io.realm.Realm
import migration.SchemaMigration

object RealmProvider {

    fun createConfig(): RealmConfiguration =
        RealmConfiguration.Builder()
            .schemaVersion(7)
            .migration(SchemaMigration())
            .build()

    fun openRealm(realmConfiguration: RealmConfiguration): Realm =
        Realm.getInstance(realmConfiguration)
}
