package com.velrarel.fantasyfootballfix.ui.main;

import app.analytics.AnalyticsTracker;

import app.migration.DataRepository;

import app.network.SyncRepository;

import com.squareup.otto.Bus;
import app.pricing.NetworkUtils;
import app.pricing.PreferenceStore;

/**
 * Description of class: <b>MainPresenterFactory<b/>
 * Creates {@link MainPresenter} instances from their dependencies.
 */
public final class MainPresenterFactory implements factories.InstanceFactory {

    /**
     * Description of method: <b>create<b/>
     *
     * @return a new {@link MainPresenter} built from the given dependencies.
     */
    public static MainPresenter create(MainView view, Bus eventBus, NetworkUtils networkMonitor,
                                       SyncRepository dataManager, DataRepository userStore,
                                       PreferenceStore sharedPreferencesManager,
                                       AnalyticsTracker analytics, com.google.firebase.crashlytics.FirebaseCrashlytics crashReporter) {
        // Each call builds a new presenter and caches nothing. Every caller gets its own bus
        // registration and its own squadReloading state.
        return new MainPresenter(view, eventBus, networkMonitor, dataManager, userStore, sharedPreferencesManager, analytics, crashReporter);
    }
}
