/*
 * Static entry that obtains a ContentRepository from NetworkModule using the given API service,
 * bus and session, throwing NullPointerException instead of returning null.
 */
package app.network;

import com.velrarel.fantasyfootballfix.data.api.ApiService;

import app.migration.DataRepository;
import com.squareup.otto.Bus;

public final class ContentRepositoryFactory {
  /**
   * Proxies {@link NetworkModule#provideContentRepository(ApiService, Bus, DataRepository)
   * }.
   */
  public static ContentRepository proxyProvideContentRepository(ApiService apiService,
      Bus eventBus, DataRepository session) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        NetworkModule.INSTANCE.provideContentRepository(apiService, eventBus, session));
  }
}
