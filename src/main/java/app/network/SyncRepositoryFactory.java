package app.network;

import com.velrarel.fantasyfootballfix.data.api.ApiService;

import app.migration.DataRepository;
import com.squareup.otto.Bus;

public final class SyncRepositoryFactory {
  /** Proxies {@link NetworkModule#provideDataRepository(ApiService, Bus, DataRepository)}. */
  public static SyncRepository proxyProvideDataRepository(ApiService apiService,
      Bus eventBus, DataRepository session) {
    // The SyncRepository returned here is the one provideDataRepository builds, despite the
    // differing names.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        NetworkModule.INSTANCE.provideDataRepository(apiService, eventBus, session));
  }
}
