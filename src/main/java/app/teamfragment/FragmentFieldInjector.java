package app.teamfragment;

import app.analytics.AnalyticsTracker;

public final class FragmentFieldInjector {
    /**
     * This sets the analytics field, whatever the method name says.
     */
    public static void setAdapter(NorriZoTeamFragment fragment, AnalyticsTracker analytics) {
        fragment.analytics = analytics;
    }

    public static void setPresenter(NorriZoTeamFragment fragment, TeamPresenter presenter) {
        fragment.presenter = presenter;
    }
}
