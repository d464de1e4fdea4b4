/*
 * Opens a Realm for the given configuration through RealmProvider and throws NullPointerException
 * if the opener returns null.
 */
package app.migration;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Supplies a Realm instance opened by {@link RealmProvider} for the given configuration.
 */
public final class RealmInstanceProvider {

    public static Realm provideRealm(RealmConfiguration configuration) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(RealmProvider.INSTANCE.openRealm(configuration));
    }
}
