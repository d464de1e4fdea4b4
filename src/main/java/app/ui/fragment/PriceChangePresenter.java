/*
 * Drives the price change screen: it starts network loads, reads sorted or filtered lists back
 * from the local repository, and switches loading and error states on the view. Bus events link
 * the steps: refresh subscribes, checkLogin starts a fetch, and the success and failure
 * subscribers react until unbind unsubscribes. A logged-in user's fetch runs in two stages, the
 * watchlist first and then all price change players through syncRepository. A guest fetch goes
 * straight to contentRepository.
 */
package app.ui.fragment;

import com.velrarel.fantasyfootballfix.data.api.model.enums.ApiCallState;
import com.velrarel.fantasyfootballfix.data.model.PriceChangePlayer;

import app.migration.DataRepository;

import app.fantasy.model.PriceChangeSort;

import app.squad.model.AllPriceChangePlayersFailedEvent;
import app.squad.model.WatchlistFailedEvent;

import app.squad.event.AllPriceChangePlayersLoadedEvent;
import app.squad.event.WatchlistLoadedEvent;

import java.util.Collections;
import java.util.List;

import app.network.ContentRepository;
import app.network.SyncRepository;

import com.squareup.otto.Bus;
import app.pricing.PreferenceStore;
import app.pricing.NetworkUtils;

/**
 * The Presenter component of the MVP pattern.
 */
public class PriceChangePresenter extends BasePresenter {

    private final Bus eventBus;
    private final DataRepository repository;
    private final NetworkUtils networkUtils;
    private final PreferenceStore preferences;
    private final SyncRepository syncRepository;
    private final ContentRepository contentRepository;
    /**
     * The last list read from the repository by a sort or filter; it may be null or empty when the
     * view was left unchanged.
     */
    private List<PriceChangePlayer> priceChanges;

    public PriceChangePresenter(final PriceChangeView view,
                                final Bus eventBus,
                                final DataRepository repository,
                                final NetworkUtils networkUtils,
                                final PreferenceStore preferences,
                                final SyncRepository syncRepository,
                                final ContentRepository contentRepository) {
	    super(view);
	    this.eventBus = eventBus;
	    this.repository = repository;
	    this.networkUtils = networkUtils;
	    this.preferences = preferences;
	    this.syncRepository = syncRepository;
	    this.contentRepository = contentRepository;
    }

    @Override
    public void bind() {
        // The screen starts with an empty list, and data appears only after a sort or filter call.
        showEmptyList();
    }

    @Override
    public void unbind() {
        // Stops bus delivery, so events that arrive after this no longer reach the view.
        eventBus.unregister(this);
    }

    @Override
    public void refresh() {
        // Subscribing happens here rather than in bind, so results are only received after a
        // refresh; refresh itself starts no fetch.
        eventBus.register(this);
    }

    void applySortOrder() {
        // The view's sort state string must equal a constant name exactly, for example
        // "PROGRESS_PER_HOUR"; any other string makes valueOf throw IllegalArgumentException.
        switch (PriceChangeSort.valueOf(view.getSortState())) {
            case NAME:
                sortByName(view.isAscending());
                break;
            case CV:
                sortByCv(view.isAscending());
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
        }

        // Both repositories are checked because either one can be fetching price change players:
        // contentRepository for guests, and syncRepository after a watchlist load.
        if (syncRepository.getState() == ApiCallState.IS_GETTING_ALL_PRICE_CHANGE_PLAYERS
                || contentRepository.getState() == ApiCallState.IS_GETTING_ALL_PRICE_CHANGE_PLAYERS) {
            view.showLoading();
        } else {
            view.hideLoading();
        }
    }

    void checkLogin() {
        if (networkUtils.isConnected()) {
            view.showLoading();
            // The "logged_in" preference defaults to false, so a missing entry takes the guest
            // path.
            if (preferences.getBoolean("logged_in", false)) {
                syncRepository.loadWatchlist();
            } else {
                contentRepository.loadAllPriceChangePlayers();
            }
        } else {
            // When offline, no request is made, and any loading indicator is cleared before the
            // network error shows.
            view.hideLoading();
            view.showNetworkError();
        }
    }

    void filterPlayers(String filter) {
        // Unlike the sort methods, this passes an empty or null result to the view as well.
        priceChanges = repository.findPriceChangePlayersByNormalizedName(filter);
        view.setPriceChanges(priceChanges);
    }

    void showEmptyList() {
        List<PriceChangePlayer> emptyList = Collections.emptyList();
        view.showPlayers(emptyList);
    }

    /*
     * Event bus receivers
     */
    @com.squareup.otto.Subscribe
    public void getAllPlayerPriceChangesFailedEventMessage(AllPriceChangePlayersFailedEvent event) {
        // The error is shown only while the view reports a refresh in progress; otherwise the
        // failure is ignored and the loading state is left as it is.
        if (view.isRefreshing()) {
            view.hideLoading();
            view.showError();
        }
    }

    @com.squareup.otto.Subscribe
    public void getAllPlayerPriceChangesSuccessMessage(AllPriceChangePlayersLoadedEvent event) {
        // Only hides loading; the new players appear once a sort or filter reads them from the
        // repository.
        view.hideLoading();
    }

    @com.squareup.otto.Subscribe
    public void getWatchlistFailedMessage(WatchlistFailedEvent event) {
        if (view.isRefreshing()) {
            view.hideLoading();
            view.showError();
        }
    }

    @com.squareup.otto.Subscribe
    public void getWatchlistSuccessMessage(WatchlistLoadedEvent event) {
        // For logged-in users, the watchlist load is the first stage and this starts the second,
        // so loading stays on until the all-players event arrives.
        syncRepository.loadAllPriceChangePlayers();
    }

    void sortByChangeTime(boolean ascending) {
        priceChanges = repository.getAllPriceChangePlayersByTime(ascending);
        // A null or empty result leaves the view showing its previous list, even though
        // priceChanges is still overwritten.
        if (null != priceChanges && !priceChanges.isEmpty()) {
            view.setPriceChanges(priceChanges);
        }
    }

    void sortByCv(boolean ascending) {
        priceChanges = repository.getAllPriceChangePlayersByValue(ascending);
        if (null != priceChanges && !priceChanges.isEmpty()) {
            view.setPriceChanges(priceChanges);
        }
    }

    void sortByName(boolean ascending) {
        priceChanges = repository.getAllPriceChangePlayersByName(ascending);
        if (null != priceChanges && !priceChanges.isEmpty()) {
            view.setPriceChanges(priceChanges);
        }
    }

    void sortByProgress(boolean ascending) {
        priceChanges = repository.getAllPriceChangePlayersByProgress(ascending);
        if (null != priceChanges && !priceChanges.isEmpty()) {
            view.setPriceChanges(priceChanges);
        }
    }

    void sortByProgressPerHour(boolean ascending) {
        priceChanges = repository.getAllPriceChangePlayersByProgressRate(ascending);
        if (null != priceChanges && !priceChanges.isEmpty()) {
            view.setPriceChanges(priceChanges);
        }
    }
}
