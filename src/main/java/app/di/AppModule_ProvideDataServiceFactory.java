/*
 * Builds the DataService by passing a DataRepository, a SyncRepository and NetworkUtils, in that
 * order, to AppModule.INSTANCE.provideDataService. The parameter names dataManager and
 * authenticatedApiClient are kept as they are. A null result throws.
 */
package app.di;

import app.migration.DataRepository;
import app.network.SyncRepository;
import app.pricing.DataService;
import app.pricing.NetworkUtils;

import dagger.internal.Preconditions;

/** Dagger's factory for AppModule.provideDataService: hands its result on, never null. */
public final class AppModule_ProvideDataServiceFactory {
  public static DataService provideDataService(DataRepository dataManager, SyncRepository authenticatedApiClient, NetworkUtils networkUtils) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDataService(dataManager, authenticatedApiClient, networkUtils));
  }
}
