package app.di;

import app.migration.DataRepository;
import app.network.SyncRepository;
import app.pricing.DataService;
import app.pricing.NetworkUtils;

import dagger.internal.Preconditions;

/** Dagger's factory for AppModule.provideDataRepository: hands its result on, never null. */
public final class EventBusModule_ProvideEventBusFactory {
  public static DataService provideEventBus(DataRepository dataManager, SyncRepository authenticatedApiClient, NetworkUtils networkUtils) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDataRepository(dataManager, authenticatedApiClient, networkUtils));
  }
}
