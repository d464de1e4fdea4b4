/*
 * Assigns VellaRioFragment's package-private analytics and presenter fields directly, one static
 * setter per field.
 */
package app.vellario;

import app.analytics.AnalyticsTracker;

public final class VellaRioFieldInjector {
    public static void setAnalytics(VellaRioFragment fragment, AnalyticsTracker analytics) {
        fragment.analytics = analytics;
    }

    public static void setPresenter(VellaRioFragment fragment, VellaRioBasePresenter presenter) {
        fragment.presenter = presenter;
    }
}
