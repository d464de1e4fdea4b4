/*
 * Static setters for SquadFragment's four dependency fields, one setter per field, with no checks,
 * so a null argument is stored as is. The injector calls them on the first attach, before any
 * lifecycle method reads the fields.
 */
package app.squad.ui;

import app.analytics.AnalyticsTracker;
import app.pricing.NetworkUtils;
import app.pricing.PreferenceStore;

/**
 * Static setters for SquadFragment's package-private fields. The presenter must be set before onViewCreated,
 * which calls presenter.bind().
 */
public final class SquadFragmentFieldInjector {

    public static void setAnalytics(
            SquadFragment instance,
            AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    public static void setPresenter(SquadFragment instance,
                                    SquadPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setSessionChecker(SquadFragment instance,
                                        NetworkUtils sessionChecker) {
        instance.sessionChecker = sessionChecker;
    }

    public static void setPreferences(SquadFragment instance,
                                            PreferenceStore preferences) {
        instance.preferences = preferences;
    }
}
