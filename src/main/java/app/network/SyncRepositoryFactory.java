package app.network;

import com.velrarel.fantasyfootballfix.data.api.ApiService;

import app.migration.DataRepository;
import app.pricing.ActivityBinder;

public final class SyncRepositoryFactory {
  /** Proxies {@link NetworkModule#provideDataRepository(ApiService, ActivityBinder, DataRepository)}. */
  public static SyncRepository proxyProvideDataRepository(ApiService apiService,
      ActivityBinder eventBus, DataRepository session) {
    // The SyncRepository returned here is the one provideDataRepository builds, despite the
    // differing names.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        NetworkModule.INSTANCE.provideDataRepository(apiService, eventBus, session));
  }
}
