package app.network;

import com.velrarel.fantasyfootballfix.data.api.ApiService;

import app.migration.DataRepository;
import app.pricing.ActivityBinder;

public final class ContentRepositoryFactory {
  /**
   * Proxies {@link NetworkModule#provideSyncRepository(ApiService, ActivityBinder, DataRepository)
   * }.
   */
  public static ContentRepository proxyProvideSyncRepository(ApiService apiService,
      ActivityBinder eventBus, DataRepository session) {
    // The ContentRepository returned here is the one provideSyncRepository builds, so search by
    // type rather than by name.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        NetworkModule.INSTANCE.provideSyncRepository(apiService, eventBus, session));
  }
}
