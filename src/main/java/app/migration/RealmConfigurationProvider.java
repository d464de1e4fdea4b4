/*
 * Hands out the Realm configuration from RealmProvider.INSTANCE.createConfig() and throws if that
 * call returns null.
 */
package app.migration;

import io.realm.RealmConfiguration;

/**
 * Supplies the Realm configuration built by {@link RealmProvider}.
 */
public final class RealmConfigurationProvider {

    public static RealmConfiguration provideConfiguration() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(RealmProvider.INSTANCE.createConfig());
    }
}
