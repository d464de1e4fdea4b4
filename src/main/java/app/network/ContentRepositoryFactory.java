package app.network;

import com.velrarel.fantasyfootballfix.data.api.ApiService;

import app.migration.DataRepository;
import com.squareup.otto.Bus;

public final class ContentRepositoryFactory {
  /**
   * Proxies {@link NetworkModule#provideSyncRepository(ApiService, Bus, DataRepository)
   * }.
   */
  public static ContentRepository proxyProvideSyncRepository(ApiService apiService,
      Bus eventBus, DataRepository session) {
    // The ContentRepository returned here is the one provideSyncRepository builds, so search by
    // type rather than by name.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        NetworkModule.INSTANCE.provideSyncRepository(apiService, eventBus, session));
  }
}
