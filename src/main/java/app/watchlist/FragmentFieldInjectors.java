package app.watchlist;

import app.analytics.AnalyticsTracker;

import app.pricing.NetworkUtils;

/**
 * Field injectors for WatchlistFragment.
 * These methods are called by the generated component injectors.
 */
public final class FragmentFieldInjectors {

    /**
     * Sets the tracker field in the given WatchlistFragment.
     *
     * @param fragment Instance on which to set the field.
     * @param tracker Value to assign to the field.
     */
    public static void setTracker(
            final WatchlistFragment fragment,
            final AnalyticsTracker tracker
    ) {
        // Direct field writes require tracker to stay non-private and WatchlistFragment to stay in
        // app.watchlist.
        fragment.tracker = tracker;
    }

    /**
     * Sets the sessionChecker field in the given WatchlistFragment.
     *
     * @param fragment The WatchlistFragment instance
     * @param sessionChecker The NetworkUtils to inject
     */
    public static void setSessionChecker(
            final WatchlistFragment fragment,
            final NetworkUtils sessionChecker
    ) {
        // No null check: whatever value is passed is stored as is.
        fragment.sessionChecker = sessionChecker;
    }

    /**
     * Sets the presenter field in the given WatchlistFragment.
     *
     * @param fragment The WatchlistFragment instance
     * @param presenter The Watchlist Presenter to pass to the fragment
     */
    public static void setPresenter(
            final WatchlistFragment fragment,
            final WatchlistPresenter presenter
    ) {
        // Like the other setters, this relies on presenter staying package-visible.
        fragment.presenter = presenter;
    }
}
