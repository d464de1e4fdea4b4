/*
 * Passes the FirebaseAnalytics and the c5.d_2 value, in that order, to
 * AppModule.INSTANCE.provideAnalyticsTracker and returns its tracker. If the module returns null,
 * the call throws rather than handing null on.
 */
package app.di;

import app.analytics.AnalyticsTracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Preconditions;

/** Dagger's factory for AppModule.provideAnalyticsTracker: hands its result on, never null. */
public final class AppModule_ProvideAnalyticsTrackerFactory {
  public static AnalyticsTracker provideAnalyticsTracker(FirebaseAnalytics firebaseAnalytics, c5.d_2 seldevel) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAnalyticsTracker(firebaseAnalytics, seldevel));
  }
}
