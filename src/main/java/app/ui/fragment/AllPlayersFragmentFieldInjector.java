/*
 * Static setters that put the analytics tracker, network helper, preference store and price change
 * presenter into AllPlayersFragment's fields, one call per field.
 */
package app.ui.fragment;

import app.analytics.AnalyticsTracker;

import app.pricing.PreferenceStore;
import app.pricing.NetworkUtils;

/**
 * Writes fields directly, so the target fields cannot be private. Each call overwrites any earlier
 * value.
 */
public final class AllPlayersFragmentFieldInjector {
  /**
   * Nothing checks for null, so a null argument is stored as it is.
   */
  public static void injectTracker(AllPlayersFragment allPlayersFragment,
      AnalyticsTracker tracker) {
    allPlayersFragment.analytics = tracker;
  }

  public static void injectNetworkUtils(AllPlayersFragment allPlayersFragment, NetworkUtils networkUtils)
      {
    allPlayersFragment.networkUtils = networkUtils;
  }

  public static void injectPreferences(AllPlayersFragment allPlayersFragment,
      PreferenceStore preferences) {
    allPlayersFragment.prefs = preferences;
  }

  public static void injectPriceChangePresenter(AllPlayersFragment allPlayersFragment,
      PriceChangePresenter presenter) {
    allPlayersFragment.presenter = presenter;
  }
}
