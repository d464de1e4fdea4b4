/*
 * Dagger module that builds the app's shared services: Firebase analytics, crash reporting and
 * remote config, an analytics tracker, an event bus, push-notification helpers, network and data
 * services, and two preference stores. The injected Application is re-exposed as Context, and most
 * other providers build their objects from that context. Some providers take objects from other
 * providers here, such as the tracker built from analytics and d_2, and DataService built from
 * NetworkUtils.
 */
package app.di

import android.app.Application
import android.content.Context
import app.analytics.AnalyticsTracker
import app.migration.DataRepository
import app.network.SyncRepository
import app.pricing.DataService
import app.pricing.NetworkUtils
import app.pricing.PreferenceStore
import com.velrarel.fantasyfootballfix.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.securepreferences.SecurePreferences
import app.repository.PushNotificationsRepository
import fcm.FcmUtils
import c5.d_2
import c5.i_2
import c5.o_2
import dagger.Module
import dagger.Provides

/**
 * No provider has a scope annotation, so each injection calls its method again.
 */
@Module
object AppModule {

    /**
     * Every provider here that asks for a Context receives this Application instance.
     */
    @Provides
    fun provideContext(application: Application): Context = application

    @Provides
    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics {
        // getInstance returns Firebase's process-wide instance, so repeated injections share one
        // object even without a scope.
        return FirebaseAnalytics.getInstance(context)
    }

    @Provides
    fun providesCrashlytics(): FirebaseCrashlytics {
        return FirebaseCrashlytics.getInstance()
    }

    @Provides
    fun provideRemoteConfig(): FirebaseRemoteConfig {
        var firebaseRemoteConfig = Firebase.remoteConfig

        // The builder block sets nothing, so the library's default fetch settings apply.
        val firebaseRemoteConfigSettings = remoteConfigSettings {
        }

        // The settings are applied before the defaults from the XML resource are loaded.
        firebaseRemoteConfig.setConfigSettingsAsync(firebaseRemoteConfigSettings)
        // Both calls return Tasks that are not awaited, so the instance may be returned before the
        // defaults finish loading.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        return firebaseRemoteConfig
    }

    @Provides
    fun provideSeldevel(context: Context): d_2 {
        return i_2.a(context, "YOUR_SELDEVEL_ACCOUNT_ID", "YOUR_SELDEVEL_APPLICATION_ID") {
            m(o_2.NONE)
        }
    }

    @Provides
    fun provideAnalyticsTracker(
        firebaseAnalytics: FirebaseAnalytics,
        seldevel: d_2
    ): AnalyticsTracker{
        // The d_2 argument comes from provideSeldevel above.
        return AnalyticsTracker(firebaseAnalytics, seldevel)
    }

    @Provides
    fun provideActivityBinder() = com.squareup.otto.Bus()

    @Provides
    fun provideFcmUtils(context: Context, pushNotificationsRepository: PushNotificationsRepository) = FcmUtils(context, pushNotificationsRepository)


    @Provides
    fun provideNetworkUtils(context: Context) = NetworkUtils(context)

    /**
     * Bound by its return type, DataService, not by the method name.
     */
    @Provides
    fun provideDataService(
        dataManager: DataRepository,
        authenticatedApiClient: SyncRepository,
        networkUtils: NetworkUtils
    ) =
        DataService(dataManager, authenticatedApiClient, networkUtils)

    @Provides
    fun provideSecurePreferences(context: Context): SecurePreferences {
        // The third argument is passed as null.
        return SecurePreferences(context, context.getString(R.string.app_name), null)
    }

    @Provides
    fun providePreferenceStore(context: Context):
        PreferenceStore =
        PreferenceStore(context)



}
