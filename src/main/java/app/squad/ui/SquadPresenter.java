/*
 * Runs the squad screen from login state, connectivity and bus events. bind and refresh choose
 * what the view shows from the "logged_in" preference. refreshSquad starts a remote squad load,
 * and the @Subscribe handlers react to the outcome: they end loading or, when a remembered user's
 * token has expired, fetch a new token and reload. Sorted lists come from the local repository and
 * reach the view through updateSquadList.
 */
package app.squad.ui;

import app.squad.model.SquadFailedEvent;
import app.squad.model.TokenFailedEvent;
import com.squareup.otto.Bus;
import app.pricing.NetworkUtils;
import app.pricing.PreferenceStore;
import app.network.SyncRepository;
import app.migration.DataRepository;
import app.events.RefreshListEvent;
import events.LoginRequiredEvent;
import app.fantasy.model.PriceChangeSort;
import app.squad.event.SquadLoadedEvent;
import app.squad.event.TokenLoadedEvent;
import timber.log.Timber;

import com.velrarel.fantasyfootballfix.data.api.model.enums.ApiCallState;
import com.velrarel.fantasyfootballfix.data.model.PriceChangePlayer;
import com.velrarel.fantasyfootballfix.data.model.User;

import java.util.Collections;
import java.util.List;

public class SquadPresenter extends SquadBasePresenter {

    private final DataRepository squadRepository;
    private final Bus eventBus;
    private final PreferenceStore preferences;
    private final NetworkUtils networkChecker;
    private final SyncRepository apiService;

    public SquadPresenter(SquadView mvpView, Bus eventBus,
                          DataRepository squadRepository,
                          NetworkUtils networkChecker,
                          PreferenceStore preferences,
                           SyncRepository apiService) {
        super(mvpView);
        this.eventBus = eventBus;
        this.squadRepository = squadRepository;
        this.networkChecker = networkChecker;
        this.preferences = preferences;
        this.apiService = apiService;
    }

    @Override
    public void bind() {
        // A logged-in user gets an empty list first; refresh then fills it with sorted repository
        // data.
        if (preferences.getBoolean("logged_in", false)) {
            showEmptySquad();
        } else {
            // Logged-out users see no list and have no sort controls, only the empty-squad
            // message.
            view.disableSortingControls();
            view.showEmptySquadMessage();
        }
    }

    @Override
    public void unbind() {
        eventBus.unregister(this);
    }

    @Override
    public void refresh() {
        if (preferences.getBoolean("logged_in", false)) {
            // Reapplies the view's current sort on each call. getSortState must return a
            // PriceChangeSort constant name, because valueOf throws IllegalArgumentException for
            // any other string.
            switch (PriceChangeSort.valueOf(view.getSortState())) {
                case NAME:
                    sortByName(view.isAscending());
                    break;
                case CV:
                    sortByCurrentValue(view.isAscending());
                    break;
                case PROGRESS:
                    sortByProgress(view.isAscending());
                    break;
                case PROGRESS_PER_HOUR:
                    sortByProgressPerHour(view.isAscending());
                    break;
                case CHANGE_TIME:
                    sortByChangeTime(view.isAscending());
                    break;
                default:
                    break;
            }
            // Brings the spinner back in line with a squad load that is still running after a
            // pause.
            if (apiService.getState() == ApiCallState.IS_GETTING_SQUAD_DATA) {
                view.showLoading();
            } else {
                view.hideLoading();
            }
        }
        // Registers even when logged out, so the unregister in unbind always has a registration to
        // match.
        eventBus.register(this);
    }

    private void showEmptySquad() {
        List<PriceChangePlayer> priceChanges = Collections.emptyList();
        view.showPlayers(priceChanges);
    }

    public void refreshSquad() {
        // Each failure branch hides the spinner, because a swipe may already have shown it.
        if (preferences.getBoolean("logged_in", false)) {
            if (networkChecker.isConnected()) {
                Timber.i("Refreshing squad...");
                view.showLoading();
                apiService.loadSquad();
            } else {
                view.hideLoading();
                view.showNetworkError();
            }
        } else {
            view.hideLoading();
            view.showLoginRequiredMessage();
        }
    }

    void sortByName(boolean ascending) {
        // Each sortBy method reads a list that the repository has already ordered; no sorting
        // happens here.
        List<PriceChangePlayer> priceChanges = squadRepository.getMySquadPlayersByName(ascending);
        updateSquadList(priceChanges);
    }

    private void updateSquadList(List<PriceChangePlayer> priceChanges) {
        // A null or empty result leaves the view's current list as it is instead of clearing it.
        if (priceChanges == null || priceChanges.isEmpty()) {
            Timber.d("Can't update My Squad list as returned null or empty");
        } else {
            view.setPriceChanges(priceChanges);
        }
    }

    void sortByCurrentValue(boolean ascending) {
        List<PriceChangePlayer> priceChanges = squadRepository.getMySquadPlayersByValue(ascending);
        updateSquadList(priceChanges);
    }

    void sortByProgress(boolean ascending) {
        List<PriceChangePlayer> priceChanges = squadRepository.getMySquadPlayersByProgress(ascending);
        updateSquadList(priceChanges);
    }

    void sortByProgressPerHour(boolean ascending) {
        List<PriceChangePlayer> priceChanges = squadRepository.getMySquadPlayersByProgressRate(ascending);
        updateSquadList(priceChanges);
    }

    void sortByChangeTime(boolean ascending) {
        List<PriceChangePlayer> priceChanges = squadRepository.getMySquadPriceChangesByTime(ascending);
        updateSquadList(priceChanges);
    }

    @com.squareup.otto.Subscribe
    public void getSquadFailedEventMessage(SquadFailedEvent event) {
        // Remembered users can be recovered without a prompt; other users must log in again after
        // a 401.
        if (preferences.getBoolean("remember_me", false)) {
            switch (event.statusCode) {
                case 401:
                    Timber.i("Remembered user's token has expired");
                    // Request for a new token for the remembered user
                    User user = squadRepository.getUser();
                    // Loading stays on through this path: a later TokenLoadedEvent during a
                    // refresh reloads the squad, and a TokenFailedEvent ends loading. With no
                    // stored user, LoginRequiredEvent is posted and the spinner is left as it is.
                    if (user != null) {
                        apiService.fetchToken(user.getEmail(), user.getPassword());
                    } else {
                        eventBus.post(new LoginRequiredEvent());
                    }
                    break;
                case 429:
                    // At the refresh limit, loading stops without an error toast.
                    Timber.i("Refresh limit has been reached");
                    view.hideLoading();
                    break;
                default:
                    // Any other status, for example 500, ends loading and shows the failure toast.
                    view.hideLoading();
                    view.showRefreshFailed();
                    break;
            }
        } else {
            view.hideLoading();
            // Without remember_me there is nothing to recover with, so a 401 asks the user to log
            // in again.
            if (event.statusCode == 401) {
                Timber.i("Forgotten user's token has expired");
                view.showForgottenUserMessage();
            } else {
                view.showRefreshFailed();
            }
        }
    }

    @com.squareup.otto.Subscribe
    public void getTokenFailedMessage(TokenFailedEvent event) {
        // Token results arriving while no refresh is showing do nothing. A failed token ends the
        // 401 recovery, so loading ends with it.
        if (view.isRefreshing()) {
            view.hideLoading();
            view.showRefreshFailed();
        }
    }

    @com.squareup.otto.Subscribe
    public void getTokenSuccessMessage(TokenLoadedEvent event) {
        // Completes the 401 recovery: the squad load is retried with the new token, and a token
        // that arrives outside a refresh is ignored.
        if (view.isRefreshing()) {
            apiService.loadSquad();
        }
    }

    @com.squareup.otto.Subscribe
    public void getSquadSuccessMessage(SquadLoadedEvent event) {
        Timber.i("Squad refresh successful");
        // Notifies the adapter so the rows redraw, then ends loading.
        view.stopListAnimation();
        view.hideLoading();
    }

    @com.squareup.otto.Subscribe
    public void getRefreshListMessage(RefreshListEvent event) {
        // Logged-out views have no list to redraw.
        if (preferences.getBoolean("logged_in", false)) {
            view.stopListAnimation();
        }
    }
}
