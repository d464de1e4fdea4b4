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

    public static void setDataFormatter(SquadFragment instance,
                                        NetworkUtils dataFormatter) {
        instance.dataFormatter = dataFormatter;
    }

    public static void setPlayerImageLoader(SquadFragment instance,
                                            PreferenceStore playerImageLoader) {
        instance.playerImageLoader = playerImageLoader;
    }
}
