/*
 * Sets a NorriZoTeamFragment's analytics and presenter fields from outside the fragment.
 */
package app.teamfragment;

import app.analytics.AnalyticsTracker;

public final class FragmentFieldInjector {
    public static void setAnalytics(NorriZoTeamFragment fragment, AnalyticsTracker analytics) {
        fragment.analytics = analytics;
    }

    public static void setPresenter(NorriZoTeamFragment fragment, TeamPresenter presenter) {
        fragment.presenter = presenter;
    }
}
