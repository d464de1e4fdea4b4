/*
 * Needs no arguments and returns the FirebaseCrashlytics instance from
 * AppModule.INSTANCE.providesCrashlytics. It throws if the module gives null.
 */
package app.di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Preconditions;

/** Dagger's factory for AppModule.providesCrashlytics: hands its result on, never null. */
public final class AppModule_ProvidesCrashlyticsFactory {
  public static FirebaseCrashlytics providesCrashlytics() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesCrashlytics());
  }
}
