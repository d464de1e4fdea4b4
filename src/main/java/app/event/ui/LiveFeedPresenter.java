/*
 * Drives LiveFeedView from the DataRepository, the SyncRepository's call state and Otto bus
 * messages. bind shows the stored events. refresh registers on the bus and matches the spinner to
 * whether the loader is fetching, and unbind unregisters. refreshLiveData runs on pull-to-refresh:
 * it posts two bus messages and asks the loader for the latest events. A later SquadLoadedEvent
 * reloads the list, while an ErrorCodeEvent or SquadFailedEvent hides the indicators.
 */
package app.event.ui;

import com.velrarel.fantasyfootballfix.data.api.model.enums.ApiCallState;

import app.live.messages.GWLiveRefreshMessage;
import app.live.messages.LiveRefreshStartMessage;

import logging.Logger;

import app.migration.DataRepository;

import app.network.SyncRepository;

import com.squareup.otto.Bus;
import app.pricing.NetworkUtils;
import app.pricing.PreferenceStore;

import app.squad.model.ErrorCodeEvent;
import app.squad.model.SquadFailedEvent;

import app.squad.event.SquadLoadedEvent;

import com.squareup.otto.Subscribe;

/**
 * Shows repository events and toggles loading state from bus messages. Subscribers receive
 * messages only between refresh() and unbind().
 */
public class LiveFeedPresenter extends PresenterBase {

    private final Bus eventBus;
    private final DataRepository repository;
    private final NetworkUtils connectivity;
    private final SyncRepository loader;
    private final PreferenceStore preferences;

    public LiveFeedPresenter(LiveFeedView view,
                          Bus eventBus,
                          DataRepository repository,
                          NetworkUtils connectivity,
                          SyncRepository loader,
                          PreferenceStore preferences) {
        super(view);
        this.eventBus = eventBus;
        this.repository = repository;
        this.connectivity = connectivity;
        this.loader = loader;
        this.preferences = preferences;
    }

    @Override
    public void bind() {
        // Only loads events; bus registration happens in refresh().
        loadEvents();
    }

    @Override
    public void unbind() {
        eventBus.unregister(this);
    }

    @Override
    public void refresh() {
        // Pairs with unbind(). The fragment calls refresh in onResume and unbind in onPause, so
        // the presenter is registered exactly while the screen is resumed.
        eventBus.register(this);
        // While either fetch is in flight, both indicators stay up. Any other state hides both.
        if (loader.getState() == ApiCallState.IS_GETTING_SQUAD_DATA
                || loader.getState() == ApiCallState.IS_GETTING_LATEST_EVENTS) {
            view.showLiveProgress();
            view.showLoading();
        } else {
            view.hideLoading();
            view.hideProgress();
        }
    }

    private void loadEvents() {
        view.showEvents(repository.getAllEvents());
    }

    /**
     * Package-private; LiveFeedFragment.onRefresh calls it.
     */
    void refreshLiveData() {
        if (connectivity.isConnected()) {
            // Nothing is posted or loaded while live data is already shown.
            if (!view.isRefreshing()) {
                Logger.info("Refreshing live data from Live Feed Screen");
                eventBus.post(new LiveRefreshStartMessage());
                // The flag is set before GWLiveRefreshMessage is posted, so this presenter's own
                // handler finds isRefreshing true and changes nothing.
                view.showLoading();
                // This presenter is registered too, so it also receives this message and its own
                // handler runs.
                eventBus.post(new GWLiveRefreshMessage());
                // No result is returned here. The indicators stay up until a handler below or the
                // next refresh() hides them.
                loader.loadLatestEvents();
            }
        } else {
            // Offline: drop the spinner and show what is already loaded.
            view.hideLoading();
            view.showNetworkError();
        }
    }

    @Subscribe
    public void getGWLiveRefreshMessage(GWLiveRefreshMessage response) {
        // If this tab started the refresh, isRefreshing is already true and nothing changes;
        // otherwise both indicators go up.
        if (!view.isRefreshing()) {
            view.showLiveProgress();
            view.showLoading();
        }
    }

    @Subscribe
    public void getLatestEventsFailureMessage(ErrorCodeEvent failedEvent) {
        // On a 401 the spinner stays only when remember_me is set. For every other code both
        // indicators are hidden.
        if (failedEvent.code == 401) {
            // A missing remember_me key counts as false. Example: a 401 with remember_me true
            // leaves the flag and spinner set, so further pull-to-refresh is ignored until another
            // handler or refresh() clears them.
            if (!preferences.getBoolean("remember_me", false)) {
                view.hideLoading();
                view.hideProgress();
            }
        } else {
            view.hideLoading();
            view.hideProgress();
        }
    }

    @Subscribe
    public void getSquadFailureMessage(SquadFailedEvent failedEvent) {
        // Every squad failure clears both indicators, whatever the event carries.
        view.hideLoading();
        view.hideProgress();
    }

    @Subscribe
    public void getSquadSuccessMessage(SquadLoadedEvent response) {
        // Events are reloaded before the indicators are hidden.
        view.showEvents(repository.getAllEvents());
        view.hideLoading();
        view.hideProgress();
    }
}
