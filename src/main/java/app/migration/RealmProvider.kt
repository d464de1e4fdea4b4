package app.migration

import io.realm.RealmConfiguration
import io.realm.n0_2

object RealmProvider {

    /**
     * Each call builds a new configuration that uses RealmMigration.
     */
    fun createConfig(): RealmConfiguration =
        RealmConfiguration.Builder()
            .d(7)
            .c(RealmMigration())
            .build()

    fun openRealm(realmConfiguration: RealmConfiguration): n0_2 =
        n0_2.a1(realmConfiguration)
}
