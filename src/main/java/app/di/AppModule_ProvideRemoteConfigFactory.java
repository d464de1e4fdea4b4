/*
 * Takes no arguments and returns the FirebaseRemoteConfig from
 * AppModule.INSTANCE.provideRemoteConfig. A null result throws instead of being returned.
 */
package app.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Preconditions;

/** Dagger's factory for AppModule.provideRemoteConfig: hands its result on, never null. */
public final class AppModule_ProvideRemoteConfigFactory {
  public static FirebaseRemoteConfig provideRemoteConfig() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRemoteConfig());
  }
}
