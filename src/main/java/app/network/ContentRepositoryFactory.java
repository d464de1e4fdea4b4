package app.network;

import com.velrarel.fantasyfootballfix.data.api.ApiService;

import app.migration.DataRepository;
import app.pricing.ActivityBinder;

public final class ContentRepositoryFactory implements qg.a_2 {
  /**
   * Proxies {@link NetworkModule#provideSyncRepository(ApiService, ActivityBinder, DataRepository)
   * }.
   */
  public static ContentRepository proxyProvideSyncRepository(ApiService apiService,
      ActivityBinder eventBus, DataRepository session) {
    // The ContentRepository returned here is the one provideSyncRepository builds, so search by
    // type rather than by name.
    return eg.d_2.d(
        NetworkModule.instance.provideSyncRepository(apiService, eventBus, session));
  }
}
