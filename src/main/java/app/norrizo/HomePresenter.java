package app.norrizo;

import app.migration.DataRepository;
import app.network.SyncRepository;
import app.pricing.ActivityBinder;
import app.pricing.DisposableBag;
import app.pricing.PreferenceStore;
import app.squad.event.LatestEventsSuccessEvent;
import app.squad.event.LoginRequiredEvent;
import app.squad.event.MatchesSuccessEvent;
import app.squad.event.NoNetworkEvent;
import app.squad.event.NotifyReloadSquadEvent;
import app.squad.event.RemoveReloadSquadSnackbarEvent;
import app.squad.event.ReloadSquadDataSuccessEvent;
import app.squad.event.SquadSuccessEvent;
import app.squad.event.TokenSuccessEvent;
import app.squad.model.ErrorCodeEvent;
import app.squad.model.IndexEvent;
import app.squad.model.ResultCodeEvent;
import app.squad.model.ScrollPositionEvent;
import app.squad.model.SquadFailedEvent;
import app.squad.model.TokenFailedEvent;

import com.velrarel.fantasyfootballfix.data.model.User;

import om.a_2;

import com.squareup.otto.Subscribe;

public class HomePresenter extends BasePresenter {

    private final DisposableBag disposableBag;
    private final SyncRepository autheliaRepository;
    private final ActivityBinder activityBinder;
    private final DataRepository dataRepository;
    private final PreferenceStore preferenceStore;

    public HomePresenter(HomeMvpView view, DisposableBag disposableBag, SyncRepository autheliaRepository,
            ActivityBinder activityBinder, DataRepository dataRepository, PreferenceStore preferenceStore) {
        super(view);
        this.disposableBag = disposableBag;
        this.autheliaRepository = autheliaRepository;
        this.activityBinder = activityBinder;
        this.dataRepository = dataRepository;
        this.preferenceStore = preferenceStore;
    }

    /**
     * 429 (too many requests) is only logged and the view is left as it is. Any other code shows
     * the full load error only when nothing is loaded yet. Otherwise it just stops refreshing, so
     * the loaded data stays on screen.
     */
    private void handleRequestError(int errorCode) {
        if (errorCode == 429) {
            a_2.f("Refresh limit has been reached");
        } else {
            if (!view.isDataLoaded()) {
                view.showLoadError();
            } else {
                view.setRefreshing(false);
            }
        }
    }

    /**
     * Only ever shows the offline message, and only while the team is not reloaded; it never hides
     * it.
     */
    private void checkNetwork() {
        if (!dataRepository.isTeamReloaded()) {
            view.showOfflineMessage();
        }
    }

    @Override
    public void unbind() {
        activityBinder.unregister(this);
    }

    @Override
    public void bind() {
        activityBinder.register(this);
        disposableBag.observe();
        this.checkNetwork();
    }

    /**
     * Ends any refresh in progress; the event payload is not read.
     */
    @Subscribe
    public void getAllPlayerPriceChangesFailedEventMessage(ScrollPositionEvent event) {
        checkNetwork();
        view.setRefreshing(false);
    }

    @Subscribe
    public void getLatestEventsFailureMessage(ErrorCodeEvent event) {
        int errorCode = event.code;
        // 401 means the token is rejected. With remember_me set and a stored user, a new token is
        // fetched with the saved credentials. With no stored user, LoginRequiredEvent is posted.
        // Without remember_me, the login screen opens.
        if (errorCode == 401) {
            if (preferenceStore.getBoolean("remember_me", false)) {
                a_2.f("Remembered user's token has expired");
                User user = dataRepository.getUser();
                if (user != null) {
                    autheliaRepository.fetchToken(user.getEmail(), user.getPassword());
                } else {
                    activityBinder.post(new LoginRequiredEvent());
                }
            } else {
                a_2.f("Forgotten user's token has expired");
                view.showLoginScreen();
            }
        } else {
            this.handleRequestError(errorCode);
            checkNetwork();
        }
    }

    /**
     * Success handlers chain the load: latest events, then matches, then squad.
     */
    @Subscribe
    public void getLatestEventsSuccessMessage(LatestEventsSuccessEvent event) {
        autheliaRepository.loadMatches();
    }

    @Subscribe
    public void getMatchesFailedEvent(ResultCodeEvent event) {
        this.checkNetwork();
        this.handleRequestError(event.code);
    }

    @Subscribe
    public void getMatchesSuccessEvent(MatchesSuccessEvent event) {
        autheliaRepository.loadSquad();
    }

    @Subscribe
    public void getNoNetworkMessage(NoNetworkEvent event) {
        this.checkNetwork();
    }

    @Subscribe
    public void getNotifyReloadSquadMessage(NotifyReloadSquadEvent event) {
        view.setRefreshing(true);
    }

    @Subscribe
    public void getReloadSquadDataFailedMessage(IndexEvent event) {
        this.checkNetwork();
        view.setRefreshing(false);
    }

    @Subscribe
    public void getReloadSquadDataSuccessMessage(ReloadSquadDataSuccessEvent event) {
        this.checkNetwork();
        view.setRefreshing(false);
    }

    @Subscribe
    public void getRemoveReloadSquadSnackbarMessage(RemoveReloadSquadSnackbarEvent event) {
        view.removeReloadSnackbar();
    }

    @Subscribe
    public void getSquadFailureMessage(SquadFailedEvent event) {
        this.checkNetwork();
        this.handleRequestError(event.statusCode);
    }

    @Subscribe
    public void getSquadSuccessMessage(SquadSuccessEvent event) {
        this.checkNetwork();
    }

    @Subscribe
    public void getTokenFailedMessage(TokenFailedEvent event) {
        this.checkNetwork();
        this.handleRequestError(event.statusCode);
    }

    /**
     * A new token restarts the chain at latest events, but only when the view has no data yet.
     */
    @Subscribe
    public void getTokenSuccessMessage(TokenSuccessEvent event) {
        if (!view.isDataLoaded()) {
            autheliaRepository.loadLatestEvents();
        }
    }
}
