/*
 * Gets the FirebaseAnalytics for the given Context from
 * AppModule.INSTANCE.provideFirebaseAnalytics. That is the same type the analytics tracker factory
 * takes first. A null result throws.
 */
package app.di;

import android.content.Context;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Preconditions;

/** Dagger's factory for AppModule.provideFirebaseAnalytics: hands its result on, never null. */
public final class AppModule_ProvideFirebaseAnalyticsFactory {
  public static FirebaseAnalytics provideFirebaseAnalytics(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFirebaseAnalytics(context));
  }
}
