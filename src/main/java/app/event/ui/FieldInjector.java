package app.event.ui;

import app.analytics.AnalyticsTracker;

/**
 * Each setter overwrites the fragment field directly, with no checks.
 */
public final class FieldInjector {
    public static void setPresenter(GameweekPlayersFragment instance, SquadPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setClient(GameweekPlayersFragment instance, AnalyticsTracker client) {
        instance.analyticsTracker = client;
    }
}
