/*
 * Drives VellaRioView from a match repository, the sync repository's call state and Otto bus
 * events. refresh registers this presenter on the bus and unbind unregisters it, so the subscriber
 * methods run only between those two calls. bind shows the stored matches without using the bus.
 * fetchData starts a load only when connected and not already refreshing. The bus handlers then
 * show matches or clear the spinner on success or failure.
 */
package app.vellario;

import com.velrarel.fantasyfootballfix.data.api.model.enums.ApiCallState;

import app.live.messages.GWLiveRefreshMessage;
import app.live.messages.LiveRefreshStartMessage;
import app.migration.DataRepository;
import app.network.SyncRepository;
import com.squareup.otto.Bus;
import app.pricing.NetworkUtils;
import app.pricing.PreferenceStore;
import app.squad.model.ErrorCodeEvent;
import app.squad.model.SquadFailedEvent;
import app.squad.event.SquadLoadedEvent;

public class VellaRioPresenter extends VellaRioBasePresenter {

    private final Bus eventBus;
    private final DataRepository squadRepository;
    private final NetworkUtils networkMonitor;
    private final SyncRepository apiCallManager;
    private final PreferenceStore preferences;

    public VellaRioPresenter(VellaRioView view, Bus eventBus, DataRepository squadRepository, NetworkUtils networkMonitor, SyncRepository apiCallManager, PreferenceStore preferences) {
        super(view);
        this.eventBus = eventBus;
        this.squadRepository = squadRepository;
        this.networkMonitor = networkMonitor;
        this.apiCallManager = apiCallManager;
        this.preferences = preferences;
    }

    @Override
    public void bind() {
        this.view.showMatches(this.squadRepository.getMatches());
    }

    @Override
    public void unbind() {
        this.eventBus.unregister(this);
    }

    @Override
    public void refresh() {
        this.eventBus.register(this);
        // The spinner shows if the sync repository is in any of these three fetching states, so
        // returning to the screen mid-load keeps it visible.
        if (this.apiCallManager.getState() == ApiCallState.IS_GETTING_SQUAD_DATA || this.apiCallManager.getState() == ApiCallState.IS_GETTING_LATEST_EVENTS || this.apiCallManager.getState() == ApiCallState.IS_GETTING_MATCHES) {
            this.view.showLoading();
        } else {
            this.view.hideLoading();
        }
    }

    @Override
    public void fetchData() {
        if (this.networkMonitor.isConnected()) {
            // A load already showing blocks a second request. When offline, the spinner is cleared
            // and onLoadComplete is called instead.
            if (!this.view.isRefreshing()) {
                timber.log.Timber.i("Getting matches");
                // showLoading runs before GWLiveRefreshMessage is posted. If this presenter is
                // registered, its own handler for that message then finds the view already
                // refreshing and does nothing.
                this.eventBus.post(new LiveRefreshStartMessage());
                this.view.showLoading();
                this.eventBus.post(new GWLiveRefreshMessage());
                this.apiCallManager.loadLatestEvents();
                return;
            }
            return;
        }
        this.view.hideLoading();
        this.view.onLoadComplete();
    }

    @com.squareup.otto.Subscribe
    public void getGWLiveRefreshMessage(GWLiveRefreshMessage res) {
        if (!this.view.isRefreshing()) {
            this.view.showLoading();
        }
    }

    @com.squareup.otto.Subscribe
    public void getLatestEventsFailureMessage(ErrorCodeEvent res) {
        // The spinner is cleared for any code except 401, and for 401 only when remember_me is
        // false. For example, 500 hides it, 401 with remember_me false hides it, and 401 with
        // remember_me true leaves it showing.
        if (res.code != 401) {
            this.view.hideLoading();
        } else if (!this.preferences.getBoolean("remember_me", false)) {
            this.view.hideLoading();
        }
    }

    @com.squareup.otto.Subscribe
    public void getSquadFailureMessage(SquadFailedEvent res) {
        this.view.hideLoading();
    }

    @com.squareup.otto.Subscribe
    public void getSquadSuccessMessage(SquadLoadedEvent res) {
        // Re-reads matches from the repository rather than from the event, then clears the
        // spinner.
        this.view.showMatches(this.squadRepository.getMatches());
        this.view.hideLoading();
    }
}
