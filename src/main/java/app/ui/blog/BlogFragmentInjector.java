/*
 * Static setters that assign the analytics tracker and presenter straight into BlogFragment's
 * fields. Those fields must therefore be visible within this package.
 */
package app.ui.blog;

import app.analytics.AnalyticsTracker;

/**
 * Sets BlogFragment's injected fields; the event bus comes from BaseFragmentInjector.
 */
public final class BlogFragmentInjector {
    public static void setAnalytics(BlogFragment fragment, AnalyticsTracker analytics) {
        fragment.analytics = analytics;
    }

    public static void setPresenter(BlogFragment fragment, BlogPresenter presenter) {
        fragment.presenter = presenter;
    }
}
