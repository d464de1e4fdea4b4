/*
 * Builds the app's object graph for Hilt and hands each Android class what it needs. A Builder
 * takes the ApplicationContextModule and creates AppComponentImpl, which holds app-wide objects
 * behind lazy providers that each build their object only once. From that root, retained-activity,
 * activity, fragment, service and view-model components are created through their builder classes.
 * Each child keeps references to its parents and reaches back into AppComponentImpl for shared
 * objects. Every request goes through a SwitchingProvider that maps an integer id to one
 * construction expression, so the first get() of a shared object builds its whole dependency chain
 * on demand. Presenters, view models and DataRepository objects are built fresh on each request,
 * while network, storage, analytics and repository objects are shared.
 */
package app.di;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.ui.fragment.AllPlayersFragment;
import app.ui.fragment.AllPlayersFragmentFieldInjector;
import app.ui.fragment.AllPlayersFragmentProvider;
import app.ui.fragment.PriceChangePresenter;
import app.analytics.AnalyticsTracker;
import app.ui.base.BaseFragmentInjector;
import app.ui.base.DrawerActivityInjector;
import app.ui.base.ToolbarActivityInjector;
import app.hilt.base.InjectedViewFragment;
import app.ui.blog.BlogFragment;
import app.ui.blog.BlogFragmentInjector;
import app.ui.blog.BlogPresenter;
import app.ui.blog.BlogFragments;
import com.velrarel.fantasyfootballfix.application.ReleaseApplication;
import com.velrarel.fantasyfootballfix.data.api.ApiService;
import com.velrarel.fantasyfootballfix.push_notifications.CustomGCMService;
import com.velrarel.fantasyfootballfix.push_notifications.CustomGCMServiceMembersInjector;
import com.velrarel.fantasyfootballfix.ui.LauncherActivity;
import com.velrarel.fantasyfootballfix.ui.LauncherActivityMembersInjector;
import com.velrarel.fantasyfootballfix.ui.gameweek_live.live_stats.LiveStatsFragment;
import com.velrarel.fantasyfootballfix.ui.gameweek_live.live_stats.LiveStatsViewModel;
import com.velrarel.fantasyfootballfix.ui.login.LoginActivityCompose;
import com.velrarel.fantasyfootballfix.ui.login.LoginFlowViewModel;
import com.velrarel.fantasyfootballfix.ui.login.LoginFlowViewModelKeyProvider;
import com.velrarel.fantasyfootballfix.ui.login.LoginUseCase;
import com.velrarel.fantasyfootballfix.ui.main.MainActivity;
import com.velrarel.fantasyfootballfix.ui.main.MainActivityMembersInjector;
import com.velrarel.fantasyfootballfix.ui.main.MainActivityProvider;
import com.velrarel.fantasyfootballfix.ui.main.MainPresenter;
import com.velrarel.fantasyfootballfix.ui.main.MainPresenterFactory;
import com.velrarel.fantasyfootballfix.ui.push_notifications.PushNotificationMapper;
import com.velrarel.fantasyfootballfix.ui.push_notifications.PushNotificationViewModel;
import com.velrarel.fantasyfootballfix.ui.push_notifications.PushNotificationViewModelKey;
import com.velrarel.fantasyfootballfix.ui.push_notifications.PushNotificationsActivity;
import com.velrarel.fantasyfootballfix.ui.push_notifications.PushNotificationsFragment;
import com.velrarel.fantasyfootballfix.ui.push_notifications.PushNotificationsFragmentMembersInjector;
import com.velrarel.fantasyfootballfix.ui.push_notifications.PushNotificationPermissionManager;
import com.velrarel.fantasyfootballfix.ui.rivals.RivalsFragment;
import com.velrarel.fantasyfootballfix.ui.rivals.RivalsViewModel;
import com.velrarel.fantasyfootballfix.ui.rivals.search.RivalsSearchFragment;
import com.velrarel.fantasyfootballfix.ui.rivals.search.RivalsSearchViewModel;
import com.velrarel.fantasyfootballfix.ui.upgrade.UpgradeFragment;
import com.velrarel.fantasyfootballfix.ui.upgrade.UpgradeViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.moshi.Moshi;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import app.migration.DataRepository;
import app.migration.RealmInstanceProvider;
import app.migration.RealmConfigurationProvider;
import app.data.remote.ActivatePushNotificationRemoteDataSource;
import app.data.remote.AddRivalRemoteSource;
import app.data.remote.DeactivatePushNotificationRemoteDataSource;
import app.data.remote.GetAllLoginEventsRemoteDataSource;
import app.data.remote.GetMatchesRemoteDataSource;
import app.data.remote.GetPriceChangePlayersRemoteDataSource;
import app.data.remote.GetPushNotificationsRemoteDataSource;
import app.data.remote.GetRivalsRemoteDataSource;
import app.data.remote.GetSquadRemoteDataSource;
import app.data.remote.GetTokenRemoteDataSource;
import app.data.remote.RegisterPushNotificationTokenRemoteDataSource;
import app.data.remote.RemoveRivalRemoteDataSource;
import app.data.remote.SearchRivalsRemoteDataSource;
import app.data.remote.UserProfileRemoteDataSource;
import fcm.FcmUtils;
import app.norrizo.NorriZoFragment;
import app.norrizo.HomeInjectors;
import app.fragment.FragmentCaster;
import app.norrizo.HomePresenter;
import app.event.ui.LiveFeedFragment;
import app.event.ui.FieldInjector;
import app.event.ui.ComponentProvider;

import com.securepreferences.SecurePreferences;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Provider;

import app.vellario.VellaRioFieldInjector;
import app.vellario.VellaRioFragment;
import app.vellario.VellaRioFragmentFactory;
import app.vellario.VellaRioPresenter;
import app.livestats.LiveStatsMapper;
import livestats.LiveStatsViewModelKey_ProvideViewModelKeyFactory;
import app.livestats.PointsPlayerMapper;
import app.network.ApiServiceBaseFactory;
import app.network.ApiServiceFactory;
import app.network.ContentRepository;
import app.network.ContentRepositoryFactory;
import app.network.LoginApi;
import app.network.GsonFactory;
import app.network.OkHttpClientFactory;
import app.network.RetrofitServiceFactory;
import app.network.MoshiFactory;
import app.network.SyncRepository;
import app.network.SyncRepositoryFactory;
import app.repository.LoginEventsRepository;
import app.repository.MatchRepository;
import app.repository.PriceChangePlayersRepository;
import app.repository.PushNotificationsRepository;
import app.repository.RivalsRepository;
import app.repository.SquadRepository;
import app.repository.TokenRepository;
import app.repository.UserProfileRepository;
import app.mapper.RivalsMapper;
import rivals.RivalsViewModelKey_ProvideViewModelKeyFactory;
import rivalssearch.RivalsSearchViewModelKey_ProvideViewModelKeyFactory;
import app.providers.ContextServiceFactory;
import app.providers.ServiceFactory;
import billing.BillingService;
import app.squad.ui.SquadFragment;
import app.squad.ui.SquadFragmentProvider;
import app.squad.ui.SquadFragmentFieldInjector;
import app.squad.ui.SquadPresenter;
import auth.ShouldAuthenticateUserUseCase;
import app.teamfragment.NorriZoTeamFragment;
import app.teamfragment.TeamPresenter;
import upgrade.UpgradeViewModelKey_ProvideViewModelKeyFactory;
import app.data.mapper.UserProfileMapper;
import com.squareup.otto.Bus;
import app.pricing.NetworkUtils;
import app.pricing.DataService;
import app.pricing.PreferenceStore;
import app.watchlist.WatchlistFragment;
import app.watchlist.FragmentFieldInjectors;
import app.watchlist.WatchlistPresenter;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * The raw Provider casts in the view-model map and the unchecked (T) casts in every
 * SwitchingProvider are what these suppressions cover. Changing a provider's declared type without
 * changing its switch case would only fail at runtime with a ClassCastException.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerAppComponent {
  // Entry point for the whole graph. The caller must set an ApplicationContextModule before
  // build(), and build() must be called once to obtain the root component that every other
  // component hangs from.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the single required module. The private constructor means builder() is the only way
  // to obtain one.
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws at once on a null module, so a bad argument fails here
     * rather than later inside build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * If applicationContextModule was never set, checkBuilderRequirement throws an
     * IllegalStateException naming ApplicationContextModule. Each call creates a separate
     * AppComponentImpl with its own singletons, so calling build() twice would give two
     * independent graphs.
     */
    public SingletonComponentBase build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new AppComponentImpl(applicationContextModule);
    }
  }

  // Holds the view models for one creation request. ViewModelCBuilder creates it with the
  // SavedStateHandle for the view model being made. The six providers read that handle and pull
  // shared repositories from AppComponentImpl.
  private static final class ViewModelCImpl extends ViewModelComponentBase {
    private final SavedStateHandle savedStateHandle;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * None of these six providers is wrapped in DoubleCheck. Each get() therefore constructs a new
     * view model, and any keeping of one instance per screen has to happen outside this component.
     */
    private Provider<LiveStatsViewModel> liveStatsViewModelProvider;

    private Provider<LoginFlowViewModel> loginFlowViewModelProvider;

    private Provider<PushNotificationViewModel> pushNotificationViewModelProvider;

    private Provider<RivalsSearchViewModel> rivalsSearchViewModelProvider;

    private Provider<RivalsViewModel> rivalsViewModelProvider;

    private Provider<UpgradeViewModel> upgradeViewModelProvider;

    /**
     * The handle is stored before initialize() runs, so the providers created there can read
     * viewModelCImpl.savedStateHandle when get() is later called.
     */
    private ViewModelCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.savedStateHandle = savedStateHandleParam;

      // The providers must exist before getHiltViewModelMap() is used. Otherwise the map would be
      // built with null values.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * A new LoginUseCase is built on every call. Only its three arguments are shared singletons.
     * Because the first get() on each provider builds its dependencies, calling this can trigger
     * creation of the TokenRepository chain, which covers LoginApi, OkHttpClient, Gson, Moshi, a
     * DataRepository and the Realm configuration.
     */
    private LoginUseCase createLoginUseCase() {
      return new LoginUseCase(appComponentImpl.getTokenRepositoryProvider.get(), appComponentImpl.getUserProfileRepositoryProvider.get(), appComponentImpl.getSeldevelProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The trailing integer selects the switch case in SwitchingProvider.get(). For example, id 3
      // reaches case 3 and returns a RivalsSearchViewModel. An id and the generic type must agree,
      // or the unchecked cast fails when the value is used.
      this.liveStatsViewModelProvider = new SwitchingProvider<LiveStatsViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 0);
      this.loginFlowViewModelProvider = new SwitchingProvider<LoginFlowViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 1);
      this.pushNotificationViewModelProvider = new SwitchingProvider<PushNotificationViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 2);
      this.rivalsSearchViewModelProvider = new SwitchingProvider<RivalsSearchViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 3);
      this.rivalsViewModelProvider = new SwitchingProvider<RivalsViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 4);
      this.upgradeViewModelProvider = new SwitchingProvider<UpgradeViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 5);
    }

    /**
     * Six fully qualified class-name keys, each mapped to the matching provider. A view model
     * whose class name is not one of these keys gets no provider from this map.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The string keys must equal the view-model class names exactly. Renaming or moving a
      // view-model class without updating its key leaves it out of the lookup. The (Provider)
      // casts widen each typed provider to Provider<ViewModel>.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(6).put("com.velrarel.fantasyfootballfix.ui.gameweek_live.live_stats.LiveStatsViewModel", ((Provider) liveStatsViewModelProvider)).put("com.velrarel.fantasyfootballfix.ui.login.LoginFlowViewModel", ((Provider) loginFlowViewModelProvider)).put("com.velrarel.fantasyfootballfix.ui.push_notifications.PushNotificationViewModel", ((Provider) pushNotificationViewModelProvider)).put("com.velrarel.fantasyfootballfix.ui.rivals.search.RivalsSearchViewModel", ((Provider) rivalsSearchViewModelProvider)).put("com.velrarel.fantasyfootballfix.ui.rivals.RivalsViewModel", ((Provider) rivalsViewModelProvider)).put("com.velrarel.fantasyfootballfix.ui.upgrade.UpgradeViewModel", ((Provider) upgradeViewModelProvider)).build();
    }

    /**
     * Builds one kind of view model per instance, chosen by id. All state it reads comes from the
     * three component references given at construction.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed for the life of the provider. Valid values are 0 to 5, matching the cases below.
       */
      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case reads the parent components at call time, not at construction. Singletons
        // fetched here are created on first use and reused afterward.
        switch (id) {
          case 0: // com.velrarel.fantasyfootballfix.ui.gameweek_live.live_stats.LiveStatsViewModel 
          // Uses this component's SavedStateHandle, so a live-stats view model sees only the saved
          // state of the entry it was created for. The two mappers are new objects on each call.
          return (T) new LiveStatsViewModel(viewModelCImpl.savedStateHandle, appComponentImpl.getSquadRepositoryProvider.get(), new LiveStatsMapper(), new PointsPlayerMapper());

          case 1: // com.velrarel.fantasyfootballfix.ui.login.LoginFlowViewModel 
          // Argument order must match LoginFlowViewModel's constructor. The LoginUseCase and the
          // DataRepository from createCacheManager are new on every call, while the eight
          // repositories and helpers are app-wide singletons.
          return (T) new LoginFlowViewModel(viewModelCImpl.createLoginUseCase(), appComponentImpl.getAnalyticsTrackerProvider.get(), appComponentImpl.getPriceChangePlayersRepositoryProvider.get(), appComponentImpl.getSquadRepositoryProvider.get(), appComponentImpl.getMatchRepositoryProvider.get(), appComponentImpl.getLoginEventsRepositoryProvider.get(), appComponentImpl.getPushNotificationsRepositoryProvider.get(), appComponentImpl.getFcmUtilsProvider.get(), appComponentImpl.getPreferenceStoreProvider.get(), appComponentImpl.createCacheManager());

          case 2: // com.velrarel.fantasyfootballfix.ui.push_notifications.PushNotificationViewModel 
          // Only the repository is shared; a new PushNotificationMapper is made per view model.
          return (T) new PushNotificationViewModel(appComponentImpl.getPushNotificationsRepositoryProvider.get(), new PushNotificationMapper());

          case 3: // com.velrarel.fantasyfootballfix.ui.rivals.search.RivalsSearchViewModel 
          // Like case 0, it reads the per-component SavedStateHandle. Both the search and list
          // view models share the one RivalsRepository singleton but get separate RivalsMapper
          // objects.
          return (T) new RivalsSearchViewModel(viewModelCImpl.savedStateHandle, appComponentImpl.getRivalsRepositoryProvider.get(), new RivalsMapper());

          case 4: // com.velrarel.fantasyfootballfix.ui.rivals.RivalsViewModel 
          return (T) new RivalsViewModel(appComponentImpl.getRivalsRepositoryProvider.get(), new RivalsMapper());

          case 5: // com.velrarel.fantasyfootballfix.ui.upgrade.UpgradeViewModel 
          // createSessionTracker() calls ContextServiceFactory with the shared Context on every
          // call. ServiceFactory.create() is likewise called once per view model, and the profile
          // repository is the shared singleton.
          return (T) new UpgradeViewModel(appComponentImpl.createSessionTracker(), ServiceFactory.create(), appComponentImpl.getUserProfileRepositoryProvider.get());

          // Reached only if an id outside 0 to 5 was passed to the constructor. The AssertionError
          // carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Needs no input beyond the root. Each build() makes a separate retained component with its own
  // lifecycle provider.
  private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private ActivityRetainedComponentBuilderImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityRetainedComponentBase build() {
      return new ActivityRetainedComponentImpl(appComponentImpl);
    }
  }

  // Collects the Service instance that the service component requires before it can be built.
  private static final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private Service service;

    private ServiceComponentBuilderImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceComponentBuilderImpl service(Service service) {
      // A null service is rejected here by checkNotNull instead of surfacing in build().
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponentBase build() {
      // Throws IllegalStateException if service() was never called, so a ServiceComponentImpl
      // always has a non-null service.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(appComponentImpl, service);
    }
  }

  // Serves one Fragment instance. Each presenter method builds a new presenter around that
  // fragment plus shared singletons, and each inject method fills the fragment's fields in a set
  // order.
  private static final class FragmentCImpl extends FragmentComponentBase {
    private final Fragment fragment;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityCImpl = activityCImpl;
      this.fragment = fragmentParam;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the host activity's component, so a fragment resolves view models through the
      // same key set and builder as its activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * A new LiveFeedPresenter per call, with a new DataRepository. The first argument is whatever
     * ComponentProvider.provideFragment returns for this fragment. Argument order is view, bus,
     * DataRepository, NetworkUtils, SyncRepository, PreferenceStore, and it must match the
     * constructor.
     */
    private app.event.ui.LiveFeedPresenter liveFeedPresenter() {
      return new app.event.ui.LiveFeedPresenter(ComponentProvider.provideFragment(fragment), appComponentImpl.activityBinderProvider.get(), appComponentImpl.createCacheManager(), appComponentImpl.networkUtilsProvider.get(), appComponentImpl.getSyncRepositoryProvider.get(), appComponentImpl.getPreferenceStoreProvider.get());
    }

    /**
     * Same argument order as liveFeedPresenter, with the view taken from
     * VellaRioFragmentFactory.create(fragment).
     */
    private VellaRioPresenter vellaRioPresenter() {
      return new VellaRioPresenter(VellaRioFragmentFactory.create(fragment), appComponentImpl.activityBinderProvider.get(), appComponentImpl.createCacheManager(), appComponentImpl.networkUtilsProvider.get(), appComponentImpl.getSyncRepositoryProvider.get(), appComponentImpl.getPreferenceStoreProvider.get());
    }

    /**
     * Unlike the live-feed and VellaRio presenters, PreferenceStore comes before SyncRepository
     * here. Anyone changing a constructor must check each presenter's order separately.
     */
    private SquadPresenter squadPresenter() {
      return new SquadPresenter(SquadFragmentProvider.provide(fragment), appComponentImpl.activityBinderProvider.get(), appComponentImpl.createCacheManager(), appComponentImpl.networkUtilsProvider.get(), appComponentImpl.getPreferenceStoreProvider.get(), appComponentImpl.getSyncRepositoryProvider.get());
    }

    /**
     * Adds the shared DataService as the last argument. If DataService has not been built yet,
     * this call builds it, together with SyncRepository and the ApiService and TokenRepository
     * behind it.
     */
    private WatchlistPresenter watchlistPresenter() {
      return new WatchlistPresenter(app.watchlist.FragmentComponentFactory.getFragmentComponent(fragment), appComponentImpl.activityBinderProvider.get(), appComponentImpl.createCacheManager(), appComponentImpl.networkUtilsProvider.get(), appComponentImpl.getPreferenceStoreProvider.get(), appComponentImpl.getSyncRepositoryProvider.get(), appComponentImpl.getDataServiceProvider.get());
    }

    /**
     * Takes its view from app.teamfragment.FragmentComponentFactory, a different class from the
     * watchlist one despite the shared simple name. It follows the liveFeedPresenter argument
     * order.
     */
    private TeamPresenter teamPresenter() {
      return new TeamPresenter(app.teamfragment.FragmentComponentFactory.createFragmentComponent(fragment), appComponentImpl.activityBinderProvider.get(), appComponentImpl.createCacheManager(), appComponentImpl.networkUtilsProvider.get(), appComponentImpl.getSyncRepositoryProvider.get(), appComponentImpl.getPreferenceStoreProvider.get());
    }

    /**
     * Takes ContentRepository as its last argument. On first use that builds ContentRepository
     * over the second ApiService binding, getApiServiceProvider2, rather than the token-backed
     * one.
     */
    private PriceChangePresenter priceChangePresenter() {
      return new PriceChangePresenter(AllPlayersFragmentProvider.provideView(fragment), appComponentImpl.activityBinderProvider.get(), appComponentImpl.createCacheManager(), appComponentImpl.networkUtilsProvider.get(), appComponentImpl.getPreferenceStoreProvider.get(), appComponentImpl.getSyncRepositoryProvider.get(), appComponentImpl.getContentRepositoryProvider.get());
    }

    /**
     * HomePresenter has its own order: view, DataService, SyncRepository, bus, DataRepository,
     * PreferenceStore. It takes neither NetworkUtils nor an analytics tracker.
     */
    private HomePresenter norriZoPresenter() {
      return new HomePresenter(FragmentCaster.INSTANCE.asScreenFragment(fragment), appComponentImpl.getDataServiceProvider.get(), appComponentImpl.getSyncRepositoryProvider.get(), appComponentImpl.activityBinderProvider.get(), appComponentImpl.createCacheManager(), appComponentImpl.getPreferenceStoreProvider.get());
    }

    /**
     * The smallest presenter here. It gets no DataRepository, so building it does not open a Realm
     * through createCacheManager.
     */
    private BlogPresenter blogPresenter() {
      return new BlogPresenter(BlogFragments.INSTANCE.asBlogFragment(fragment), appComponentImpl.getContentRepositoryProvider.get(), appComponentImpl.activityBinderProvider.get());
    }

    /**
     * Each public inject method forwards to a private helper that sets fields and returns the same
     * instance. The helper names end in 2 to avoid clashing with the interface method names.
     */
    @Override
    public void inject(AllPlayersFragment allPlayersFragment) {
      injectAllPlayersFragment2(allPlayersFragment);
    }

    @Override
    public void inject(NorriZoFragment norriZoFragment) {
      injectNorriZoFragment2(norriZoFragment);
    }

    @Override
    public void inject(VellaRioFragment vellaRioFragment) {
      injectVellaRioFragment2(vellaRioFragment);
    }

    @Override
    public void inject(LiveFeedFragment liveFeedFragment) {
      injectLiveFeedFragment2(liveFeedFragment);
    }

    @Override
    public void injectSquadFragment(SquadFragment squadFragment) {
      injectSquadFragment2(squadFragment);
    }

    @Override
    public void inject(WatchlistFragment watchlistFragment) {
      injectWatchlistFragment2(watchlistFragment);
    }

    @Override
    public void inject(
        NorriZoTeamFragment norriZoTeamFragment) {
      injectNorriZoTeamFragment2(norriZoTeamFragment);
    }

    @Override
    public void injectBlogFragment(BlogFragment blogFragment) {
      injectBlogFragment2(blogFragment);
    }

    @Override
    public void injectFragment(
        PushNotificationsFragment pushNotificationsFragment) {
      injectPushNotificationsFragment2(pushNotificationsFragment);
    }

    @Override
    public void inject(InjectedViewFragment baseHiltFragment) {
    }

    @Override
    public void injectRivalsSearchFragment(RivalsSearchFragment rivalsSearchFragment) {
    }

    @Override
    public void injectFragment(RivalsFragment rivalsFragment) {
    }

    @Override
    public void injectLiveStatsFragment(LiveStatsFragment liveStatsFragment) {
    }

    @Override
    public void injectUpgradeFragment(UpgradeFragment upgradeFragment) {
    }

    /**
     * The base-class field, the event bus from BaseFragmentInjector, is set first, then
     * this fragment's own fields. The presenter is created at injection time, so each injection of
     * a fragment instance builds a new presenter and a new DataRepository.
     */
    private AllPlayersFragment injectAllPlayersFragment2(AllPlayersFragment instance) {
      BaseFragmentInjector.injectEventBus(instance, appComponentImpl.activityBinderProvider.get());
      // priceChangePresenter() runs here, after the bus is set, so the presenter and its
      // DataRepository are created during injection and not before.
      AllPlayersFragmentFieldInjector.injectPriceChangePresenter(instance, priceChangePresenter());
      AllPlayersFragmentFieldInjector.injectNetworkUtils(instance, appComponentImpl.networkUtilsProvider.get());
      AllPlayersFragmentFieldInjector.injectPreferences(instance, appComponentImpl.getPreferenceStoreProvider.get());
      AllPlayersFragmentFieldInjector.injectTracker(instance, appComponentImpl.getAnalyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Event bus first, then the presenter, then analytics. The presenter is built at injection
     * time and may trigger first creation of DataService and SyncRepository.
     */
    private NorriZoFragment injectNorriZoFragment2(NorriZoFragment instance) {
      BaseFragmentInjector.injectEventBus(instance, appComponentImpl.activityBinderProvider.get());
      HomeInjectors.injectPresenter(instance, norriZoPresenter());
      HomeInjectors.injectAnalytics(instance, appComponentImpl.getAnalyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Same order as the home fragment: bus, then a new VellaRioPresenter, then the shared
     * analytics tracker.
     */
    private VellaRioFragment injectVellaRioFragment2(VellaRioFragment instance) {
      BaseFragmentInjector.injectEventBus(instance, appComponentImpl.activityBinderProvider.get());
      VellaRioFieldInjector.setPresenter(instance, vellaRioPresenter());
      VellaRioFieldInjector.setAnalytics(instance, appComponentImpl.getAnalyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Unlike most fragments here, no event bus is injected. Only the presenter and the
     * analytics tracker are set.
     */
    private LiveFeedFragment injectLiveFeedFragment2(
        LiveFeedFragment instance) {
      // liveFeedPresenter() runs on each injection, so injecting the same fragment twice replaces
      // its presenter with a new one holding a new DataRepository.
      FieldInjector.setPresenter(instance, liveFeedPresenter());
      FieldInjector.setAnalyticsTracker(instance, appComponentImpl.getAnalyticsTrackerProvider.get());
      return instance;
    }

    /**
     * The shared NetworkUtils is what the session-checker field receives. Four fields are set
     * after the bus, with the presenter built fresh.
     */
    private SquadFragment injectSquadFragment2(SquadFragment instance) {
      BaseFragmentInjector.injectEventBus(instance, appComponentImpl.activityBinderProvider.get());
      SquadFragmentFieldInjector.setPresenter(instance, squadPresenter());
      SquadFragmentFieldInjector.setSessionChecker(instance, appComponentImpl.networkUtilsProvider.get());
      SquadFragmentFieldInjector.setPreferences(instance, appComponentImpl.getPreferenceStoreProvider.get());
      SquadFragmentFieldInjector.setAnalytics(instance, appComponentImpl.getAnalyticsTrackerProvider.get());
      return instance;
    }

    /**
     * No event bus is injected here. The session checker is set before the presenter, so
     * NetworkUtils exists before watchlistPresenter() builds DataService.
     */
    private WatchlistFragment injectWatchlistFragment2(WatchlistFragment instance) {
      FragmentFieldInjectors.setSessionChecker(instance, appComponentImpl.networkUtilsProvider.get());
      FragmentFieldInjectors.setPresenter(instance, watchlistPresenter());
      FragmentFieldInjectors.setTracker(instance, appComponentImpl.getAnalyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Uses app.teamfragment.FragmentFieldInjector, not event.ui.FieldInjector. The two share a
     * simple name but set fields on different fragment types.
     */
    private NorriZoTeamFragment injectNorriZoTeamFragment2(
        NorriZoTeamFragment instance) {
      BaseFragmentInjector.injectEventBus(instance, appComponentImpl.activityBinderProvider.get());
      app.teamfragment.FragmentFieldInjector.setPresenter(instance, teamPresenter());
      app.teamfragment.FragmentFieldInjector.setAnalytics(instance, appComponentImpl.getAnalyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Analytics is set before the presenter here, the reverse of the other fragments.
     * blogPresenter() builds ContentRepository on its first use.
     */
    private BlogFragment injectBlogFragment2(BlogFragment instance) {
      BaseFragmentInjector.injectEventBus(instance, appComponentImpl.activityBinderProvider.get());
      BlogFragmentInjector.setAnalytics(instance, appComponentImpl.getAnalyticsTrackerProvider.get());
      BlogFragmentInjector.setPresenter(instance, blogPresenter());
      return instance;
    }

    private PushNotificationsFragment injectPushNotificationsFragment2(
        PushNotificationsFragment instance) {
      // A new PushNotificationPermissionManager per injection, separate from the one MainActivity
      // receives. Any state it holds is not shared between them.
      PushNotificationsFragmentMembersInjector.injectPushNotificationPermissionManager(instance, new PushNotificationPermissionManager());
      return instance;
    }
  }

  // Serves one Activity. It supplies MainActivity and LauncherActivity fields, the view-model
  // factory and fragment builders. It keeps its parent components so the components below it can
  // reach the same singletons.
  private static final class ActivityCImpl extends ActivityComponentBase {
    private final Activity activity;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activity = activityParam;


    }

    /**
     * Built through MainPresenterFactory instead of a constructor, with eight arguments. It is
     * fresh on each call, so every MainActivity injection gets its own presenter and
     * DataRepository.
     */
    private MainPresenter mainPresenter() {
      return MainPresenterFactory.create(getMainActivity(), appComponentImpl.activityBinderProvider.get(), appComponentImpl.networkUtilsProvider.get(), appComponentImpl.getSyncRepositoryProvider.get(), appComponentImpl.createCacheManager(), appComponentImpl.getPreferenceStoreProvider.get(), appComponentImpl.getAnalyticsTrackerProvider.get(), appComponentImpl.getCrashlyticsProvider.get());
    }

    /**
     * Passes the stored Activity to MainActivityProvider.getMainActivity. What that returns for a
     * non-MainActivity depends on that helper.
     */
    private MainActivity getMainActivity() {
      return MainActivityProvider.getMainActivity(activity);
    }

    /**
     * A new use case per call around the shared TokenRepository and PreferenceStore. The first
     * call builds the TokenRepository chain if nothing else has.
     */
    private ShouldAuthenticateUserUseCase shouldAuthenticateUserUseCase() {
      return new ShouldAuthenticateUserUseCase(appComponentImpl.getTokenRepositoryProvider.get(), appComponentImpl.getPreferenceStoreProvider.get());
    }

    /**
     * Forwards to injectLauncherActivity2, which sets three fields.
     */
    @Override
    public void injectLauncherActivity(LauncherActivity launcherActivity) {
      injectLauncherActivity2(launcherActivity);
    }

    @Override
    public void injectActivity(
        PushNotificationsActivity pushNotificationsActivity) {
    }

    @Override
    public void injectLoginActivityCompose(LoginActivityCompose loginActivityCompose) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    /**
     * Each call builds a new InternalFactoryFactory with a newly built key set and a new
     * ViewModelCBuilder bound to this activity's retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(appComponentImpl, activityRetainedComponentImpl));
    }

    /**
     * Six keys, one per view model offered by ViewModelCImpl. Each key comes from its own static
     * provider method, so their values are defined elsewhere.
     */
    public Set<String> getViewModelKeys() {
      return SetBuilder.<String>newSetBuilder(6).add(LiveStatsViewModelKey_ProvideViewModelKeyFactory.provideViewModelKey()).add(LoginFlowViewModelKeyProvider.getViewModelKey()).add(PushNotificationViewModelKey.key()).add(RivalsSearchViewModelKey_ProvideViewModelKeyFactory.provideViewModelKey()).add(RivalsViewModelKey_ProvideViewModelKeyFactory.provideViewModelKey()).add(UpgradeViewModelKey_ProvideViewModelKeyFactory.provideViewModelKey()).build();
    }

    /**
     * A new builder per call. The fragment must be set on it before build(), or build() throws.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(appComponentImpl, activityRetainedComponentImpl, activityCImpl);
    }

    /**
     * Base-class fields are set first, the toolbar bus and then the drawer preferences, and then
     * MainActivity's own. mainPresenter() is therefore built after the bus and prefs are already
     * in place.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      ToolbarActivityInjector.injectEventBus(instance, appComponentImpl.activityBinderProvider.get());
      DrawerActivityInjector.injectPrefs(instance, appComponentImpl.getPreferenceStoreProvider.get());
      MainActivityMembersInjector.injectPresenter(instance, mainPresenter());
      MainActivityMembersInjector.injectAnalytics(instance, appComponentImpl.getAnalyticsTrackerProvider.get());
      // The field set by injectPreferences receives a DataRepository from createCacheManager, not
      // the PreferenceStore. This is separate from the DataRepository inside the presenter built
      // above.
      MainActivityMembersInjector.injectPreferences(instance, appComponentImpl.createCacheManager());
      MainActivityMembersInjector.injectNotificationPermissions(instance, new PushNotificationPermissionManager());
      return instance;
    }

    /**
     * shouldAuthenticateUserUseCase() builds a new holder on each injection, around the shared
     * TokenRepository and PreferenceStore. The remote config is the same singleton
     * ReleaseApplication receives.
     */
    private LauncherActivity injectLauncherActivity2(LauncherActivity instance) {
      LauncherActivityMembersInjector.injectShouldAuthenticateUserUseCase(instance, shouldAuthenticateUserUseCase());
      LauncherActivityMembersInjector.injectSeldevel(instance, appComponentImpl.getSeldevelProvider.get());
      LauncherActivityMembersInjector.injectRemoteConfig(instance, appComponentImpl.getRemoteConfigProvider.get());
      return instance;
    }
  }

  // Both savedStateHandle() and viewModelLifecycle() must be called before build(). Each setter
  // rejects null at once.
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException for whichever value is missing,
     * checking the handle first.
     */
    @Override
    public ViewModelComponentBase build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(appComponentImpl, activityRetainedComponentImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Serves a Service. Its inject method fills CustomGCMService with a Realm, preferences and
  // FcmUtils drawn from the root component.
  private static final class ServiceComponentImpl extends ServiceComponentBase {
    private final AppComponentImpl appComponentImpl;

    private final ServiceComponentImpl serviceComponentImpl = this;

    private ServiceComponentImpl(AppComponentImpl appComponentImpl, Service serviceParam) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(CustomGCMService customGCMService) {
      injectCustomGCMService2(customGCMService);
    }

    /**
     * realm() is called anew for each injection, while PreferenceStore and FcmUtils are
     * singletons. On first use, FcmUtils builds PushNotificationsRepository and its four remote
     * data sources.
     */
    private CustomGCMService injectCustomGCMService2(CustomGCMService instance) {
      CustomGCMServiceMembersInjector.injectRealm(instance, appComponentImpl.realm());
      CustomGCMServiceMembersInjector.injectPrefs(instance, appComponentImpl.getPreferenceStoreProvider.get());
      CustomGCMServiceMembersInjector.injectFcmUtils(instance, appComponentImpl.getFcmUtilsProvider.get());
      return instance;
    }
  }

  // Collects the Fragment for a new FragmentCImpl under a fixed activity and retained component.
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityCImpl activityCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * Throws IllegalStateException if fragment() was not called. Otherwise it returns a new
     * component tied to that fragment.
     */
    @Override
    public FragmentComponentBase build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(appComponentImpl, activityRetainedComponentImpl, activityCImpl, fragment);
    }
  }

  // Lives across the activity instances it serves. Its lifecycle object is created once per
  // retained component, and each activity component made from it shares the same parents.
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes get() return the same ActivityRetainedLifecycle for every caller of this
      // retained component. Without it, each call would create a separate lifecycle.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(appComponentImpl, activityRetainedComponentImpl, 0));
    }

    /**
     * A new activity builder per call. Every activity component built from it shares this retained
     * component.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(appComponentImpl, activityRetainedComponentImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Only id 0 is defined, for the retained lifecycle. Any other id throws.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Delegates to the Hilt lifecycle module's provider method. The DoubleCheck wrapper
          // above is what limits it to one object per retained component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Requires the Activity before build(). Null is rejected in activity(), and a missing value is
  // rejected in build().
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private Activity activity;

    private ActivityCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponentBase build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(appComponentImpl, activityRetainedComponentImpl, activity);
    }
  }

  // The root. It owns every app-wide singleton provider and the helpers that build per-request
  // objects such as Realm, DataRepository and BillingService. All child components read their
  // shared objects from here.
  private static final class AppComponentImpl extends SingletonComponentBase {
    private final ApplicationContextModule applicationContextModule;

    private final AppComponentImpl appComponentImpl = this;

    /**
     * Each provider field below wraps a SwitchingProvider in DoubleCheck, so an object is built on
     * the first get() and that same object is returned afterward, including across threads.
     */
    private Provider<Context> getContextProvider;

    private Provider<FirebaseRemoteConfig> getRemoteConfigProvider;

    private Provider<com.google.gson.Gson> getGsonProvider;

    private Provider<okhttp3.OkHttpClient> getOkHttpClientProvider;

    private Provider<LoginApi> getLoginApiProvider;

    private Provider<Moshi> getMoshiProvider;

    private Provider<GetTokenRemoteDataSource> getTokenRemoteDataSourceProvider;

    private Provider<RealmConfiguration> getRealmConfigurationProvider;

    private Provider<PreferenceStore> getPreferenceStoreProvider;

    private Provider<SecurePreferences> getSecurePreferencesProvider;

    private Provider<TokenRepository> getTokenRepositoryProvider;

    private Provider<c5.d_2> getSeldevelProvider;

    /**
     * The single Otto Bus shared by fragments, MainActivity, SyncRepository and ContentRepository.
     * Posts on it reach any of them that are registered.
     */
    private Provider<Bus> activityBinderProvider;

    private Provider<NetworkUtils> networkUtilsProvider;

    private Provider<ApiService> getApiServiceProvider;

    private Provider<SyncRepository> getSyncRepositoryProvider;

    private Provider<FirebaseAnalytics> getFirebaseAnalyticsProvider;

    private Provider<AnalyticsTracker> getAnalyticsTrackerProvider;

    private Provider<FirebaseCrashlytics> getCrashlyticsProvider;

    private Provider<DataService> getDataServiceProvider;

    /**
     * This is a second ApiService binding, separate from getApiServiceProvider. Case 21 builds it
     * from Moshi and Gson alone, with no OkHttp client, DataRepository or
     * TokenRepository. Only ContentRepository uses it, and every other data source takes
     * getApiServiceProvider (case 15). Swapping the two changes which construction a repository
     * talks through.
     */
    private Provider<ApiService> getApiServiceProvider2;

    private Provider<ContentRepository> getContentRepositoryProvider;

    private Provider<GetSquadRemoteDataSource> getSquadRemoteDataSourceProvider;

    private Provider<SquadRepository> getSquadRepositoryProvider;

    private Provider<UserProfileRemoteDataSource> getUserProfileRemoteDataSourceProvider;

    private Provider<UserProfileRepository> getUserProfileRepositoryProvider;

    private Provider<GetPriceChangePlayersRemoteDataSource> getPriceChangePlayersRemoteDataSourceProvider;

    private Provider<PriceChangePlayersRepository> getPriceChangePlayersRepositoryProvider;

    private Provider<GetMatchesRemoteDataSource> getMatchesRemoteDataSourceProvider;

    private Provider<MatchRepository> getMatchRepositoryProvider;

    private Provider<GetAllLoginEventsRemoteDataSource> getAllLoginEventsRemoteDataSourceProvider;

    private Provider<LoginEventsRepository> getLoginEventsRepositoryProvider;

    private Provider<GetPushNotificationsRemoteDataSource> getPushNotificationsRemoteDataSourceProvider;

    private Provider<ActivatePushNotificationRemoteDataSource> activatePushNotificationRemoteDataSourceProvider;

    private Provider<DeactivatePushNotificationRemoteDataSource> deactivatePushNotificationRemoteDataSourceProvider;

    private Provider<RegisterPushNotificationTokenRemoteDataSource> registerPushNotificationTokenRemoteDataSourceProvider;

    private Provider<PushNotificationsRepository> getPushNotificationsRepositoryProvider;

    private Provider<FcmUtils> getFcmUtilsProvider;

    private Provider<GetRivalsRemoteDataSource> getRivalsRemoteDataSourceProvider;

    private Provider<RemoveRivalRemoteDataSource> removeRivalRemoteDataSourceProvider;

    private Provider<SearchRivalsRemoteDataSource> searchRivalsRemoteDataSourceProvider;

    private Provider<AddRivalRemoteSource> addRivalRemoteSourceProvider;

    private Provider<RivalsRepository> getRivalsRepositoryProvider;

    /**
     * The module is stored before initialize(), since case 0 of SwitchingProvider reads
     * applicationContextModule when Context is first requested.
     */
    private AppComponentImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;

      initialize(applicationContextModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Nothing is built here; every provider is lazy. The ids are not in order because fields are
      // assigned as dependencies, for example Gson as 5 and OkHttpClient as 6 before LoginApi as
      // 4. Since get() reads the fields at call time, what matters is only that all are assigned
      // before any get().
      this.getContextProvider = DoubleCheck.provider(new SwitchingProvider<Context>(appComponentImpl, 0));
      this.getRemoteConfigProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseRemoteConfig>(appComponentImpl, 1));
      this.getGsonProvider = DoubleCheck.provider(new SwitchingProvider<com.google.gson.Gson>(appComponentImpl, 5));
      this.getOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<okhttp3.OkHttpClient>(appComponentImpl, 6));
      this.getLoginApiProvider = DoubleCheck.provider(new SwitchingProvider<LoginApi>(appComponentImpl, 4));
      this.getMoshiProvider = DoubleCheck.provider(new SwitchingProvider<Moshi>(appComponentImpl, 7));
      this.getTokenRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<GetTokenRemoteDataSource>(appComponentImpl, 3));
      this.getRealmConfigurationProvider = DoubleCheck.provider(new SwitchingProvider<RealmConfiguration>(appComponentImpl, 8));
      this.getPreferenceStoreProvider = DoubleCheck.provider(new SwitchingProvider<PreferenceStore>(appComponentImpl, 9));
      this.getSecurePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SecurePreferences>(appComponentImpl, 10));
      // TokenRepository (id 2) is assigned after its dependencies GetTokenRemoteDataSource (3),
      // RealmConfiguration (8), PreferenceStore (9) and SecurePreferences (10). The ApiService at
      // id 15 depends on it in turn.
      this.getTokenRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TokenRepository>(appComponentImpl, 2));
      this.getSeldevelProvider = DoubleCheck.provider(new SwitchingProvider<c5.d_2>(appComponentImpl, 11));
      this.activityBinderProvider = DoubleCheck.provider(new SwitchingProvider<Bus>(appComponentImpl, 12));
      this.networkUtilsProvider = DoubleCheck.provider(new SwitchingProvider<NetworkUtils>(appComponentImpl, 13));
      // ApiService (id 15) is placed before SyncRepository (id 14) because the sync repository
      // takes it as its first argument.
      this.getApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(appComponentImpl, 15));
      this.getSyncRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SyncRepository>(appComponentImpl, 14));
      this.getFirebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(appComponentImpl, 17));
      this.getAnalyticsTrackerProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsTracker>(appComponentImpl, 16));
      this.getCrashlyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseCrashlytics>(appComponentImpl, 18));
      this.getDataServiceProvider = DoubleCheck.provider(new SwitchingProvider<DataService>(appComponentImpl, 19));
      // The second ApiService binding is assigned before ContentRepository (id 20), which is its
      // consumer.
      this.getApiServiceProvider2 = DoubleCheck.provider(new SwitchingProvider<ApiService>(appComponentImpl, 21));
      this.getContentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ContentRepository>(appComponentImpl, 20));
      this.getSquadRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<GetSquadRemoteDataSource>(appComponentImpl, 23));
      this.getSquadRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SquadRepository>(appComponentImpl, 22));
      this.getUserProfileRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<UserProfileRemoteDataSource>(appComponentImpl, 25));
      this.getUserProfileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserProfileRepository>(appComponentImpl, 24));
      this.getPriceChangePlayersRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<GetPriceChangePlayersRemoteDataSource>(appComponentImpl, 27));
      this.getPriceChangePlayersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PriceChangePlayersRepository>(appComponentImpl, 26));
      this.getMatchesRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<GetMatchesRemoteDataSource>(appComponentImpl, 29));
      this.getMatchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MatchRepository>(appComponentImpl, 28));
      this.getAllLoginEventsRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<GetAllLoginEventsRemoteDataSource>(appComponentImpl, 31));
      this.getLoginEventsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LoginEventsRepository>(appComponentImpl, 30));
      this.getPushNotificationsRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<GetPushNotificationsRemoteDataSource>(appComponentImpl, 33));
      this.activatePushNotificationRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ActivatePushNotificationRemoteDataSource>(appComponentImpl, 34));
      this.deactivatePushNotificationRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<DeactivatePushNotificationRemoteDataSource>(appComponentImpl, 35));
      this.registerPushNotificationTokenRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<RegisterPushNotificationTokenRemoteDataSource>(appComponentImpl, 36));
      this.getPushNotificationsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PushNotificationsRepository>(appComponentImpl, 32));
      this.getFcmUtilsProvider = DoubleCheck.provider(new SwitchingProvider<FcmUtils>(appComponentImpl, 37));
      this.getRivalsRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<GetRivalsRemoteDataSource>(appComponentImpl, 39));
      this.removeRivalRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<RemoveRivalRemoteDataSource>(appComponentImpl, 40));
      this.searchRivalsRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<SearchRivalsRemoteDataSource>(appComponentImpl, 41));
      this.addRivalRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<AddRivalRemoteSource>(appComponentImpl, 42));
      this.getRivalsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RivalsRepository>(appComponentImpl, 38));
    }

    /**
     * Each call makes a builder for a new retained component, which in turn owns its own lifecycle
     * object.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedComponentBuilderImpl(appComponentImpl);
    }

    /**
     * Each call returns a new builder. A Service must be supplied to it before build().
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceComponentBuilderImpl(appComponentImpl);
    }

    /**
     * Returns an empty set, so no value is contributed for this flag.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    @Override
    public void injectReleaseApplication(ReleaseApplication releaseApplication) {
      injectReleaseApplication2(releaseApplication);
    }

    /**
     * Calls RealmInstanceProvider.provideRealm on each call with the singleton RealmConfiguration.
     * Every caller therefore gets whatever that method returns per call, while the configuration
     * itself is built once.
     */
    private Realm realm() {
      return RealmInstanceProvider.provideRealm(getRealmConfigurationProvider.get());
    }

    /**
     * Not cached: each call passes the shared Context to ContextServiceFactory.create.
     * ReleaseApplication and each UpgradeViewModel each receive their own result.
     */
    private BillingService createSessionTracker() {
      return ContextServiceFactory.create(getContextProvider.get());
    }

    /**
     * The result is not cached. Every call builds a new DataRepository around a fresh realm()
     * result. Only the PreferenceStore and the SecurePreferences store passed in are shared singletons. A
     * singleton below that calls this keeps the one DataRepository it got when first built, for
     * the component's life. Presenters, view models and MainActivity get a new one on each
     * creation.
     */
    private DataRepository createCacheManager() {
      return new DataRepository(realm(), getPreferenceStoreProvider.get(), getSecurePreferencesProvider.get());
    }

    /**
     * Billing service first, then remote config. The remote config is the same singleton that
     * LauncherActivity receives later.
     */
    private ReleaseApplication injectReleaseApplication2(ReleaseApplication instance) {
      ApplicationInjector.injectBillingService(instance, createSessionTracker());
      ApplicationInjector.injectRemoteConfig(instance, getRemoteConfigProvider.get());
      return instance;
    }

    /**
     * Maps ids 0 to 42 to construction expressions for the root's singletons. Only the DoubleCheck
     * wrappers in initialize() make these results shared.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case fetches its dependencies through the root's provider fields. Calling get() on
        // a singleton that does not yet exist recursively builds everything below it in the order
        // its arguments are evaluated.
        switch (id) {
          case 0: // Context 
          // The ApplicationContextModule supplies the Application, which AppModule's
          // provideContext turns into the Context used by the preference stores, NetworkUtils,
          // analytics, FcmUtils and the billing service.
          return (T) AppModule_ProvideContextFactory.provideContext(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule));

          case 1: // FirebaseRemoteConfig 
          // Takes no arguments, so creating the remote config does not depend on Context being
          // built first.
          return (T) AppModule_ProvideRemoteConfigFactory.provideRemoteConfig();

          case 2: // TokenRepository 
          // First use traces like this: case 3 builds GetTokenRemoteDataSource, which pulls
          // LoginApi (case 4 with Gson and OkHttpClient) and Moshi. Then createCacheManager builds
          // a DataRepository, which fetches RealmConfiguration, PreferenceStore (via Context) and
          // SecurePreferences.
          return (T) new TokenRepository(appComponentImpl.getTokenRemoteDataSourceProvider.get(), appComponentImpl.createCacheManager());

          case 3: // GetTokenRemoteDataSource 
          // Uses Moshi together with LoginApi, while LoginApi itself was built with Gson.
          return (T) new GetTokenRemoteDataSource(appComponentImpl.getLoginApiProvider.get(), appComponentImpl.getMoshiProvider.get());

          case 4: // LoginApi 
          // LoginApi is created from Gson and the shared OkHttpClient through
          // RetrofitServiceFactory.
          return (T) RetrofitServiceFactory.proxyProvideService(appComponentImpl.getGsonProvider.get(), appComponentImpl.getOkHttpClientProvider.get());

          case 5: // Gson 
          return (T) GsonFactory.proxyProvideGson();

          // Takes no arguments; the Gson from case 5 is not passed in here.
          case 6: // OkHttpClient 
          return (T) OkHttpClientFactory.proxyProvideOkHttpClient();

          case 7: // Moshi 
          // The one Moshi instance is shared by the token data source and both ApiService
          // bindings.
          return (T) MoshiFactory.proxyProvideMoshi();

          case 8: // RealmConfiguration 
          // Built once. Every realm() call and every DataRepository then uses this same
          // configuration.
          return (T) RealmConfigurationProvider.provideConfiguration();

          case 9: // PreferenceStore 
          // Needs Context (case 0), so the first PreferenceStore request also creates Context if
          // it does not exist yet.
          return (T) AppModule_ProvidePreferenceStoreFactory.providePreferenceStore(appComponentImpl.getContextProvider.get());

          case 10:
          // Also built from Context. It is the third argument of every DataRepository made by
          // createCacheManager.
          return (T) AppModule_ProvideSecurePreferencesFactory.provideSecurePreferences(appComponentImpl.getContextProvider.get());

          case 11:
          // Built once from Context. It is shared by AnalyticsTracker, LauncherActivity and
          // LoginUseCase.
          return (T) AppModule_ProvideSeldevelFactory.provideSeldevel(appComponentImpl.getContextProvider.get());

          case 12: // Bus 
          // Takes no arguments, so the bus can be created before any other singleton.
          return (T) AppModule_ProvideActivityBinderFactory.provideActivityBinder();

          case 13: // NetworkUtils 
          // Built from Context. Presenters, MainActivity and several fragments share this one
          // NetworkUtils.
          return (T) AppModule_ProvideNetworkUtilsFactory.provideNetworkUtils(appComponentImpl.getContextProvider.get());

          case 14: // SyncRepository 
          // Argument order is ApiService, Bus, DataRepository. The ApiService here is the
          // token-backed binding from case 15, not case 21.
          return (T) SyncRepositoryFactory.proxyProvideSyncRepository(appComponentImpl.getApiServiceProvider.get(), appComponentImpl.activityBinderProvider.get(), appComponentImpl.createCacheManager());

          case 15: // ApiService 
          // The first request builds TokenRepository (case 2) as its last argument, plus a
          // DataRepository of its own. Every remote data source below except the content path goes
          // through this instance.
          return (T) ApiServiceFactory.proxyProvideApiService(appComponentImpl.getMoshiProvider.get(), appComponentImpl.getGsonProvider.get(), appComponentImpl.getOkHttpClientProvider.get(), appComponentImpl.createCacheManager(), appComponentImpl.getTokenRepositoryProvider.get());

          case 16: // AnalyticsTracker 
          // Pulls FirebaseAnalytics (case 17), which needs Context. It also pulls the singleton
          // from case 11, so the first tracker request can build three other objects.
          return (T) AppModule_ProvideAnalyticsTrackerFactory.provideAnalyticsTracker(appComponentImpl.getFirebaseAnalyticsProvider.get(), appComponentImpl.getSeldevelProvider.get());

          case 17: // FirebaseAnalytics 
          // Depends only on Context.
          return (T) AppModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(appComponentImpl.getContextProvider.get());

          case 18: // FirebaseCrashlytics 
          // Takes no arguments.
          return (T) AppModule_ProvidesCrashlyticsFactory.providesCrashlytics();

          // DataService depends on SyncRepository. Its first get() therefore also builds
          // SyncRepository and the ApiService and token chain behind it.
          case 19: // DataService 
          return (T) AppModule_ProvideDataServiceFactory.provideDataService(appComponentImpl.createCacheManager(), appComponentImpl.getSyncRepositoryProvider.get(), appComponentImpl.networkUtilsProvider.get());

          case 20: // ContentRepository 
          // The bus and DataRepository are the same kinds passed to SyncRepository, but the
          // ApiService is the separate one from case 21.
          return (T) ContentRepositoryFactory.proxyProvideContentRepository(appComponentImpl.getApiServiceProvider2.get(), appComponentImpl.activityBinderProvider.get(), appComponentImpl.createCacheManager());

          case 21: // ApiService 
          return (T) ApiServiceBaseFactory.proxyProvideApiServiceBase(appComponentImpl.getMoshiProvider.get(), appComponentImpl.getGsonProvider.get());

          case 22: // SquadRepository 
          // SquadRepository ends up with two distinct DataRepository objects in its graph: one
          // passed here directly, and one held by the GetSquadRemoteDataSource built in case 23.
          return (T) new SquadRepository(appComponentImpl.createCacheManager(), appComponentImpl.getSquadRemoteDataSourceProvider.get());

          case 23: // GetSquadRemoteDataSource 
          // Uses the case 15 ApiService plus its own DataRepository.
          return (T) new GetSquadRemoteDataSource(appComponentImpl.getApiServiceProvider.get(), appComponentImpl.createCacheManager());

          case 24: // UserProfileRepository 
          // Only the remote data source is shared; a new UserProfileMapper is made once, when the
          // singleton is built.
          return (T) new UserProfileRepository(appComponentImpl.getUserProfileRemoteDataSourceProvider.get(), new UserProfileMapper());

          case 25: // UserProfileRemoteDataSource 
          return (T) new UserProfileRemoteDataSource(appComponentImpl.getApiServiceProvider.get(), appComponentImpl.createCacheManager());

          case 26: // PriceChangePlayersRepository 
          // Argument order is DataRepository first, then the remote source, the reverse of
          // UserProfileRepository's order.
          return (T) new PriceChangePlayersRepository(appComponentImpl.createCacheManager(), appComponentImpl.getPriceChangePlayersRemoteDataSourceProvider.get());

          case 27: // GetPriceChangePlayersRemoteDataSource 
          // Unlike most data sources here, it takes only the ApiService and no DataRepository.
          return (T) new GetPriceChangePlayersRemoteDataSource(appComponentImpl.getApiServiceProvider.get());

          case 28: // MatchRepository 
          // Follows the same DataRepository-first order as the price-change repository.
          return (T) new MatchRepository(appComponentImpl.createCacheManager(), appComponentImpl.getMatchesRemoteDataSourceProvider.get());

          case 29: // GetMatchesRemoteDataSource 
          return (T) new GetMatchesRemoteDataSource(appComponentImpl.getApiServiceProvider.get(), appComponentImpl.createCacheManager());

          case 30: // LoginEventsRepository 
          // The login-events pair mirrors the match pair: the repository and its data source each
          // get a separate DataRepository.
          return (T) new LoginEventsRepository(appComponentImpl.createCacheManager(), appComponentImpl.getAllLoginEventsRemoteDataSourceProvider.get());

          case 31: // GetAllLoginEventsRemoteDataSource 
          return (T) new GetAllLoginEventsRemoteDataSource(appComponentImpl.getApiServiceProvider.get(), appComponentImpl.createCacheManager());

          case 32: // PushNotificationsRepository 
          // Its first get() builds four data sources, each with its own DataRepository, plus a
          // fifth DataRepository passed here. Argument order is get, activate, deactivate,
          // register, then DataRepository.
          return (T) new PushNotificationsRepository(appComponentImpl.getPushNotificationsRemoteDataSourceProvider.get(), appComponentImpl.activatePushNotificationRemoteDataSourceProvider.get(), appComponentImpl.deactivatePushNotificationRemoteDataSourceProvider.get(), appComponentImpl.registerPushNotificationTokenRemoteDataSourceProvider.get(), appComponentImpl.createCacheManager());

          case 33: // GetPushNotificationsRemoteDataSource 
          // Like cases 34 to 36, it pairs the case 15 ApiService with its own DataRepository.
          return (T) new GetPushNotificationsRemoteDataSource(appComponentImpl.getApiServiceProvider.get(), appComponentImpl.createCacheManager());

          case 34: // ActivatePushNotificationRemoteDataSource 
          return (T) new ActivatePushNotificationRemoteDataSource(appComponentImpl.getApiServiceProvider.get(), appComponentImpl.createCacheManager());

          case 35: // DeactivatePushNotificationRemoteDataSource 
          return (T) new DeactivatePushNotificationRemoteDataSource(appComponentImpl.getApiServiceProvider.get(), appComponentImpl.createCacheManager());

          case 36: // RegisterPushNotificationTokenRemoteDataSource 
          return (T) new RegisterPushNotificationTokenRemoteDataSource(appComponentImpl.getApiServiceProvider.get(), appComponentImpl.createCacheManager());

          case 37: // FcmUtils 
          // Depends on PushNotificationsRepository, so a first FcmUtils request, for example while
          // injecting CustomGCMService, builds the whole push chain, including ApiService and
          // TokenRepository.
          return (T) AppModule_ProvideFcmUtilsFactory.provideFcmUtils(appComponentImpl.getContextProvider.get(), appComponentImpl.getPushNotificationsRepositoryProvider.get());

          case 38: // RivalsRepository 
          // Receives no DataRepository directly. Three of its four sources hold one each. The
          // RivalsMapper here is separate from those the rivals view models create.
          return (T) new RivalsRepository(appComponentImpl.getRivalsRemoteDataSourceProvider.get(), appComponentImpl.removeRivalRemoteDataSourceProvider.get(), appComponentImpl.searchRivalsRemoteDataSourceProvider.get(), appComponentImpl.addRivalRemoteSourceProvider.get(), new RivalsMapper());

          case 39: // GetRivalsRemoteDataSource 
          // The only rivals source without a DataRepository. It takes just the ApiService.
          return (T) new GetRivalsRemoteDataSource(appComponentImpl.getApiServiceProvider.get());

          case 40: // RemoveRivalRemoteDataSource 
          // Cases 40 to 42 share one shape: the token-backed ApiService plus a new DataRepository.
          return (T) new RemoveRivalRemoteDataSource(appComponentImpl.getApiServiceProvider.get(), appComponentImpl.createCacheManager());

          case 41: // SearchRivalsRemoteDataSource 
          return (T) new SearchRivalsRemoteDataSource(appComponentImpl.getApiServiceProvider.get(), appComponentImpl.createCacheManager());

          case 42: // AddRivalRemoteSource 
          return (T) new AddRivalRemoteSource(appComponentImpl.getApiServiceProvider.get(), appComponentImpl.createCacheManager());

          // Reached only for an id outside 0 to 42, which no field in initialize() uses.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
