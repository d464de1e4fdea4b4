/*
 * Drives the team screen. bind fills the view with live data and player points from the
 * repository. refresh registers with the event bus and shows or hides loading by the current sync
 * state. unbind unregisters. Bus events for squad loads, reloads, failures and live refreshes then
 * update data and the loading indicator, so refresh must run before events are received and unbind
 * after.
 */
package app.teamfragment;

import app.migration.DataRepository;
import app.network.SyncRepository;
import com.squareup.otto.Bus;
import app.pricing.NetworkUtils;
import app.pricing.PreferenceStore;
import app.squad.model.ErrorCodeEvent;
import app.squad.model.SquadFailedEvent;

import com.velrarel.fantasyfootballfix.data.api.model.enums.ApiCallState;
import com.velrarel.fantasyfootballfix.data.model.Live;
import com.velrarel.fantasyfootballfix.data.model.PointsPlayer;

import app.live.messages.GWLiveRefreshMessage;
import app.live.messages.LiveRefreshStartMessage;

import app.squad.event.SquadReloadedEvent;
import app.squad.event.SquadLoadedEvent;

import logging.Logger;

import com.squareup.otto.Subscribe;

import java.util.List;

public class TeamPresenter extends BaseTeamPresenter {

    private final DataRepository repository;
    private final Bus eventBus;
    private final NetworkUtils connectivity;
    private final SyncRepository apiCallManager;
    private final PreferenceStore preferences;

    public TeamPresenter(TeamView view, Bus eventBus, DataRepository repository, NetworkUtils connectivity, SyncRepository apiCallManager, PreferenceStore preferences) {
        super(view);
        this.eventBus = eventBus;
        this.repository = repository;
        this.connectivity = connectivity;
        this.apiCallManager = apiCallManager;
        this.preferences = preferences;
    }

    private void updateLive() {
        Live live = repository.getLiveData();
        // Live data is shown only when present, paired with the repository's current gameweek.
        if (live != null) view.showLiveData(live, repository.getCurrentGameweek());
    }

    private void updatePointsPlayers() {
        List<PointsPlayer> players = repository.getLiveSquad();
        // A null or empty squad adds nothing to the view.
        if (players != null && !players.isEmpty()) {
            for (PointsPlayer player : players) {
                view.addPlayerPoints(player);
            }
        }
    }

    /**
     * Only fills the view; registration with the bus happens in refresh.
     */
    @Override public void bind() {
        updatePointsPlayers();
        updateLive();
    }

    @Override public void unbind() {
        // Otto rejects unregistering an object that was never registered, so refresh should have
        // run first.
        eventBus.unregister(this);
    }

    @Override public void refresh() {
        eventBus.register(this);
        // Loading shows only while squad data or latest events are being fetched; any other state
        // hides it.
        if (apiCallManager.getState() == ApiCallState.IS_GETTING_SQUAD_DATA || apiCallManager.getState() == ApiCallState.IS_GETTING_LATEST_EVENTS) {
            view.showLoading();
        } else {
            view.hideLoading();
        }
    }

    public void showPlayerAtPosition(int pos) {
        PointsPlayer p = repository.getPointsPlayerByPosition(pos);
        if (p != null) {
            view.showPlayerDetails(p);
        } else {
            // A missing player is only logged; the view is left unchanged.
            Logger.error("No player with pitch pos " + pos + " in the database");
        }
    }

    public void refreshTeamData() {
        if (connectivity.isConnected()) {
            // When view.isRefreshing() returns true, nothing is posted and nothing is loaded.
            if (!view.isRefreshing()) {
                Logger.debug("Refreshing live data from Team screen");
                // Start is announced first, loading is shown, then the gameweek refresh is posted
                // before the latest events are requested.
                eventBus.post(new LiveRefreshStartMessage());
                view.showLoading();
                eventBus.post(new GWLiveRefreshMessage());
                apiCallManager.loadLatestEvents();
            }
        } else {
            // Offline, loading is hidden and a network error is shown instead.
            view.hideLoading();
            view.showNetworkError();
        }
    }

    @Subscribe public void getGWLiveRefreshMessage(GWLiveRefreshMessage event) {
        // Loading is shown only when the view is not already refreshing.
        if (!view.isRefreshing()) view.showLoading();
    }

    @Subscribe public void getLatestEventsFailureMessage(ErrorCodeEvent event) {
        // Example: code 500 hides loading; code 401 hides it only when remember_me is false, so
        // with remember_me true loading stays visible.
        if (event.code != 401) {
            view.hideLoading();
        } else if (!preferences.getBoolean("remember_me", false)) {
            view.hideLoading();
        }
    }

    @Subscribe public void getReloadSquadDataSuccessMessage(SquadReloadedEvent event) {
        // Unlike the squad-loaded handler, a reload does not hide loading.
        view.onSquadDataUpdated();
        updatePointsPlayers();
        updateLive();
    }

    @Subscribe public void getSquadFailureMessage(SquadFailedEvent event) {
        view.hideLoading();
    }

    @Subscribe public void getSquadSuccessMessage(SquadLoadedEvent event) {
        view.onSquadDataUpdated();
        updatePointsPlayers();
        updateLive();
        // Loading is hidden only after the view and data are updated.
        view.hideLoading();
    }
}
