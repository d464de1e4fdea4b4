/*
 * Drives the home screen by reacting to events posted on an Otto bus: bind registers for events
 * and starts observing the data service, and unbind stops delivery. Each successful load starts
 * the next request, from token to latest events to matches to squad. Failures go through
 * handleRequestError and checkNetwork, which choose between an error view, stopping the refresh
 * indicator and an offline message. A 401 either fetches a new token with the stored credentials
 * or sends the user to log in, depending on the remember_me preference.
 */
package app.norrizo;

import app.migration.DataRepository;
import app.network.SyncRepository;
import com.squareup.otto.Bus;
import app.pricing.DataService;
import app.pricing.PreferenceStore;
import app.squad.event.LatestEventsLoadedEvent;
import events.LoginRequiredEvent;
import app.squad.event.MatchesLoadedEvent;
import events.NoConnectionEvent;
import events.ReloadStartedEvent;
import events.ReloadFinishedEvent;
import app.squad.event.SquadReloadedEvent;
import app.squad.event.SquadLoadedEvent;
import app.squad.event.TokenLoadedEvent;
import app.squad.model.ErrorCodeEvent;
import app.squad.model.SquadReloadFailedEvent;
import app.squad.model.ResultCodeEvent;
import app.squad.model.AllPriceChangePlayersFailedEvent;
import app.squad.model.SquadFailedEvent;
import app.squad.model.TokenFailedEvent;

import com.velrarel.fantasyfootballfix.data.model.User;

import timber.log.Timber;

import com.squareup.otto.Subscribe;

public class HomePresenter extends BasePresenter {

    private final DataService dataService;
    private final SyncRepository syncRepository;
    private final Bus eventBus;
    private final DataRepository dataRepository;
    private final PreferenceStore preferenceStore;

    public HomePresenter(HomeMvpView view, DataService dataService, SyncRepository syncRepository,
            Bus eventBus, DataRepository dataRepository, PreferenceStore preferenceStore) {
        super(view);
        this.dataService = dataService;
        this.syncRepository = syncRepository;
        this.eventBus = eventBus;
        this.dataRepository = dataRepository;
        this.preferenceStore = preferenceStore;
    }

    /**
     * A 429 is only logged and leaves the screen as it is. Any other code shows the load error
     * when nothing is loaded yet, and otherwise just stops the refresh indicator so the existing
     * data stays visible. For example, a 500 while data is loaded leads to setRefreshing(false).
     */
    private void handleRequestError(int errorCode) {
        if (errorCode == 429) {
            Timber.i("Refresh limit has been reached");
        } else {
            if (!view.isDataLoaded()) {
                view.showLoadError();
            } else {
                view.setRefreshing(false);
            }
        }
    }

    /**
     * Shows the offline message whenever the team has not been reloaded; this method shows the
     * message but never hides it.
     */
    private void checkNetwork() {
        if (!dataRepository.isTeamReloaded()) {
            view.showOfflineMessage();
        }
    }

    @Override
    public void unbind() {
        // Stops event delivery, so no @Subscribe handler touches the view after this; call it once
        // for each bind.
        eventBus.unregister(this);
    }

    @Override
    public void bind() {
        // Registering before observe() means any event that observing posts already reaches this
        // presenter.
        eventBus.register(this);
        dataService.observe();
        this.checkNetwork();
    }

    /**
     * The load is started by bind(); nothing more to do on resume.
     */
    @Override
    public void refresh() {
        ;
    }

    @Subscribe
    public void getAllPlayerPriceChangesFailedEventMessage(AllPriceChangePlayersFailedEvent event) {
        // A failed price-change load may mean the device is offline, and any running refresh must
        // stop.
        checkNetwork();
        view.setRefreshing(false);
    }

    @Subscribe
    public void getLatestEventsFailureMessage(ErrorCodeEvent event) {
        int errorCode = event.code;
        // A 401 skips handleRequestError. With remember_me set, a saved user's credentials fetch a
        // new token, and if no user is saved a LoginRequiredEvent is posted; without remember_me
        // the login screen opens directly.
        if (errorCode == 401) {
            if (preferenceStore.getBoolean("remember_me", false)) {
                Timber.i("Remembered user's token has expired");
                User user = dataRepository.getUser();
                if (user != null) {
                    syncRepository.fetchToken(user.getEmail(), user.getPassword());
                } else {
                    eventBus.post(new LoginRequiredEvent());
                }
            } else {
                Timber.i("Forgotten user's token has expired");
                view.showLoginScreen();
            }
        } else {
            // Other codes go through the shared handling first; for example, a 429 only logs, and
            // checkNetwork may still show the offline message afterwards.
            this.handleRequestError(errorCode);
            checkNetwork();
        }
    }

    @Subscribe
    public void getLatestEventsSuccessMessage(LatestEventsLoadedEvent event) {
        // Second step of the load chain: the latest events are in, so matches are requested next.
        syncRepository.loadMatches();
    }

    @Subscribe
    public void getMatchesFailedEvent(ResultCodeEvent event) {
        this.checkNetwork();
        this.handleRequestError(event.code);
    }

    @Subscribe
    public void getMatchesSuccessEvent(MatchesLoadedEvent event) {
        // Third step: the matches are in, so the squad is requested.
        syncRepository.loadSquad();
    }

    @Subscribe
    public void getNoNetworkMessage(NoConnectionEvent event) {
        this.checkNetwork();
    }

    @Subscribe
    public void getNotifyReloadSquadMessage(ReloadStartedEvent event) {
        // Turned off again by the reload success or failure handlers below.
        view.setRefreshing(true);
    }

    @Subscribe
    public void getReloadSquadDataFailedMessage(SquadReloadFailedEvent event) {
        this.checkNetwork();
        view.setRefreshing(false);
    }

    @Subscribe
    public void getReloadSquadDataSuccessMessage(SquadReloadedEvent event) {
        this.checkNetwork();
        view.setRefreshing(false);
    }

    @Subscribe
    public void getRemoveReloadSquadSnackbarMessage(ReloadFinishedEvent event) {
        view.removeReloadSnackbar();
    }

    @Subscribe
    public void getSquadFailureMessage(SquadFailedEvent event) {
        this.checkNetwork();
        this.handleRequestError(event.statusCode);
    }

    @Subscribe
    public void getSquadSuccessMessage(SquadLoadedEvent event) {
        // End of the load chain; only the offline check is left.
        this.checkNetwork();
    }

    @Subscribe
    public void getTokenFailedMessage(TokenFailedEvent event) {
        this.checkNetwork();
        this.handleRequestError(event.statusCode);
    }

    @Subscribe
    public void getTokenSuccessMessage(TokenLoadedEvent event) {
        // A token fetched while data is already shown does not restart the chain; only a first
        // load begins with the latest events.
        if (!view.isDataLoaded()) {
            syncRepository.loadLatestEvents();
        }
    }
}
