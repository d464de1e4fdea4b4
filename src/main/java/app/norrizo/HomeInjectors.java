/*
 * Static setters that assign a NorriZoFragment's analytics tracker and presenter fields directly,
 * with no checks, so those fields must stay reachable from this package.
 */
package app.norrizo;

import app.analytics.AnalyticsTracker;

public final class HomeInjectors {

    public static void injectAnalytics(NorriZoFragment fragment, AnalyticsTracker analytics) {
        fragment.analytics = analytics;
    }

    public static void injectPresenter(NorriZoFragment fragment, HomePresenter presenter) {
        fragment.presenter = presenter;
    }
}
