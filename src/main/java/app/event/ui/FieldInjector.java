/*
 * Writes the presenter and analytics tracker straight into a LiveFeedFragment's fields; each call
 * replaces any value already set.
 */
package app.event.ui;

import app.analytics.AnalyticsTracker;

public final class FieldInjector {
    public static void setPresenter(LiveFeedFragment instance, LiveFeedPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setAnalyticsTracker(LiveFeedFragment instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
