package app.migration;

import io.realm.RealmConfiguration;

/**
 * Supplies the Realm configuration built by {@link RealmProvider}.
 */
public final class RealmConfigurationProvider implements qg.a_2 {

    public static RealmConfiguration provideConfiguration() {
        return eg.d_2.d(RealmProvider.instance.createConfig());
    }
}
