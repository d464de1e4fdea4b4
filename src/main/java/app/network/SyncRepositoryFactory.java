/*
 * Static entry that obtains a SyncRepository from NetworkModule with the given API service, bus
 * and session, throwing NullPointerException instead of returning null.
 */
package app.network;

import com.velrarel.fantasyfootballfix.data.api.ApiService;

import app.migration.DataRepository;
import com.squareup.otto.Bus;

public final class SyncRepositoryFactory {
  /** Proxies {@link NetworkModule#provideSyncRepository(ApiService, Bus, DataRepository)}. */
  public static SyncRepository proxyProvideSyncRepository(ApiService apiService,
      Bus eventBus, DataRepository session) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        NetworkModule.INSTANCE.provideSyncRepository(apiService, eventBus, session));
  }
}
