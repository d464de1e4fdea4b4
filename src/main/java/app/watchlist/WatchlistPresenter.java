package app.watchlist;

import androidx.annotation.Nullable;

import com.velrarel.fantasyfootballfix.data.model.PriceChangePlayer;
import com.velrarel.fantasyfootballfix.data.model.User;

import app.migration.DataRepository;

import app.network.SyncRepository;

import com.squareup.otto.Bus;
import app.pricing.PreferenceStore;
import app.pricing.NetworkUtils;
import app.pricing.DataService;

import app.squad.model.AddToWatchlistFailedEvent;
import app.squad.model.RemoveFromWatchlistFailedEvent;
import app.squad.model.TokenFailedEvent;

import app.watchlist.events.ShowMySquadRequest;
import app.watchlist.events.ShowWatchlistLoading;
import app.watchlist.events.WatchlistAddRequest;
import app.watchlist.events.WatchlistRemoveRequest;

import app.events.ForceRefreshEvent;

import app.squad.event.PlayersAddedToWatchlistEvent;
import app.squad.event.PlayersRemovedFromWatchlistEvent;
import app.squad.event.TokenLoadedEvent;

import events.LoginRequiredEvent;

import timber.log.Timber;

/**
 * Presenter for the Watchlist screen, responsible for managing the user's
 * list of favorited players. It handles adding players to the watchlist,
 * removing players from the watchlist, and managing the loading state
 * while making network requests to synchronize the list.
 */
public class WatchlistPresenter extends WatchlistPresenterBase {

    private final PreferenceStore preferences;
    private final DataService tokenStore;
    private final DataRepository userSession;
    private final Bus eventBus;

    /**
     * While set, further requests post no loading event of their own. Each flag is cleared on
     * success, on non-401 failure, on token failure, and on a 401 without remember me or without
     * a saved user.
     */
    private boolean addPending;
    private boolean removePending;

    private final NetworkUtils sessionChecker;
    private final SyncRepository watchlistApi;

    /**
     * Kept so a request can be resent after a token refresh; nulled after resending.
     */
    private PriceChangePlayer pendingAddPlayer;
    private PriceChangePlayer pendingRemovePlayer;

    public WatchlistPresenter(final WatchlistView view,
                              final Bus eventBus,
                              final DataRepository userSession,
                              final NetworkUtils sessionChecker,
                              final PreferenceStore preferences,
                              final SyncRepository watchlistApi,
                              final DataService tokenStore) {

        super(view);

        this.eventBus = eventBus;
        this.userSession = userSession;
        this.sessionChecker = sessionChecker;
        this.preferences = preferences;
        this.watchlistApi = watchlistApi;
        this.tokenStore = tokenStore;
    }

    /**
     * Nothing to set up: the bus subscription starts in refresh().
     */
    @Override
    public void bind() {
    }

    @Override
    public void unbind() {
        // Subscriber methods fire only between refresh() and unbind().
        eventBus.unregister(this);
    }

    @Override
    public void refresh() {
        eventBus.register(this);
        // Runs on every refresh, after registering on the bus.
        tokenStore.reset();
    }

    /**
     * Called when an event (ShowMySquadRequest) is posted indicating
     * that the show my squad button has been clicked.  The view
     * shows the squad
     *
     * Annotated as an event bus subscriber, so this method is
     * called when the event is posted
     *
     * @param event The event that was posted on the event bus
     */
    @com.squareup.otto.Subscribe
    public void getShowMySquadMessage(final ShowMySquadRequest event) {
        view.showMySquad();
    }

    /**
     * 412 shows the watchlist limit and 402 the upgrade message; any other code, including 401,
     * shows the generic error. Only add failures use this.
     */
    private void handleError(final int errorCode) {

        switch (errorCode) {

            case 412:
                view.showWatchlistLimit();
                break;

            case 402:
                view.showUpgradeRequired();
                break;

            default:
                // Generic Error
                view.showGenericError();
                break;
        }
    }

    /**
     * Called when an event (WatchlistAddRequest) is posted indicating
     * that the add player to watchlist button has been clicked.
     * Starts the request and posts a loading event, or adds the
     * player locally while a request is pending
     *
     * Annotated as an event bus subscriber, so this method is
     * called when the event is posted
     *
     * @param event The event that was posted on the event bus
     */
    @com.squareup.otto.Subscribe
    public void getAddPlayerToWatchlistMessage(final WatchlistAddRequest event) {

        // Without a session only the login message is shown and no state changes.
        if (sessionChecker.isLoggedIn()) {

            // Set the loading state of the presenter to true,
            // the second add request should not be treated
            // as a separate request
            if (!addPending) {
                // An add is stored locally only when the server confirms it.
                this.addPending = true;

                // Start the new request to add the player
                watchlistApi.addPlayersToWatchlist(event.player);
                eventBus.post(new ShowWatchlistLoading());

            } else {

                // A request is already pending, send this add as well
                watchlistApi.addPlayersToWatchlist(event.player);
            }
        } else {
            view.showLoginRequired();
        }
    }

    /**
     * Upon receipt of this event, if the error was that this was an
     * unauthenticated request and the user is using remember me, we
     * refresh the access token; if not using remember me we tell them
     * that the session has expired.  For other errors the added player
     * is removed and an error is shown
     *
     * Annotated as an event bus subscriber, so this method is
     * called when the event is posted
     *
     * @param event The event that was posted on the event bus
     */
    @com.squareup.otto.Subscribe
    public void getAddToWatchlistFailedMessage(final AddToWatchlistFailedEvent event) {

        // If the loading state was set prior to this request
        if (addPending) {

            // Set the player so that it can be easily restored
            // if the access refresh is successful
            this.pendingAddPlayer = event.player;

            // If the user has remember me checked
            final boolean rememberMe = preferences.getBoolean("remember_me", false);

            // Failures are ignored unless an add is pending. The failed player is recorded before
            // branching.
            if(rememberMe) {

                // With remember me, a 401 leaves addPending set so the token result can resend the
                // add.
                if (event.statusCode == 401) {

                    Timber.i("Remembered user's token has expired");

                    // Try to retrieve the user details from the session
                    @Nullable final User savedUser = userSession.getUser();

                    // If there is a saved user, attempt to get the user token again
                    if (savedUser != null) {
                        watchlistApi.fetchToken(
                                savedUser.getEmail(),
                                savedUser.getPassword()
                        );
                    } else {
                        // Otherwise we have no way of reloading the token
                        // and so we will direct them to login
                        this.addPending = false;
                        eventBus.post(new LoginRequiredEvent());
                    }

                } else {

                    // Removes the recorded player from local data even though the first add was
                    // never stored locally.
                    this.addPending = false;

                    // Remove the locally cached player
                    this.userSession.removeFromWatchlist(pendingAddPlayer);

                    // The request has ended: the price lists redraw from the stored data
                    eventBus.post(new ForceRefreshEvent());

                    // Display an error message
                    handleError(event.statusCode);
                }
            } else {
                // Without remember me the flag is cleared for every code. On 401 the session
                // message is shown and the price lists redraw.
                this.addPending = false;
                if (event.statusCode == 401) {
                    Timber.i("Forgotten user's token has expired");
                    eventBus.post(new ForceRefreshEvent());
                    view.showAddSessionExpired();
                } else {

                    // Remove the locally cached player
                    this.userSession.removeFromWatchlist(pendingAddPlayer);

                    // The request has ended: the price lists redraw from the stored data
                    eventBus.post(new ForceRefreshEvent());

                    // Display an error message
                    handleError(event.statusCode);
                }
            }
        }
    }

    /**
     * Upon receipt of this event, any pending add or remove request
     * is ended and an error is shown
     *
     * Annotated as an event bus subscriber, so this method is
     * called when the event is posted
     *
     * @param event The event that was posted on the event bus
     */
    @com.squareup.otto.Subscribe
    public void getTokenFailedMessage(final TokenFailedEvent event) {

        // Both pending requests end here; the recorded pending players are left as they are.
        if (addPending) {
            this.addPending = false;
            eventBus.post(new ForceRefreshEvent());
            view.showGenericError();
        }

        if (removePending) {
            this.removePending = false;
            eventBus.post(new ForceRefreshEvent());
            view.showRemoveError();
        }
    }

    /**
     * Upon receipt of this message, the access token has been refreshed,
     * so the pending add or remove request is sent again
     *
     * Annotated as an event bus subscriber, so this method is
     * called when the event is posted
     *
     * @param event The event that was posted on the event bus
     */
    @com.squareup.otto.Subscribe
    public void getTokenSuccessMessage(final TokenLoadedEvent event) {

        // Resends only while still pending. The flag stays set until the resent request reports
        // back, even when the player is null.
        if (this.addPending) {

            if (pendingAddPlayer!=null) {
                this.watchlistApi.addPlayersToWatchlist(pendingAddPlayer);
                pendingAddPlayer = null;
            } else {
                Timber.e("Player to add to watchlist after getting token is null");
                view.showGenericError();
            }
        }

        if (this.removePending) {

            if (pendingRemovePlayer!=null) {
                this.watchlistApi.removePlayersFromWatchlist(pendingRemovePlayer);
                pendingRemovePlayer = null;
            } else {
                Timber.e("Player to remove from watchlist after getting token is null");
                view.showRemoveError();
            }
        }
    }

    /**
     * Upon receipt of this message, the loading state is unset,
     * the added player is stored locally and the loading is hidden
     *
     * Annotated as an event bus subscriber, so this method is
     * called when the event is posted
     *
     * @param event The event that was posted on the event bus
     */
    @com.squareup.otto.Subscribe
    public void getAddToWatchlistSuccessMessage(final PlayersAddedToWatchlistEvent event) {
        // Cleared unconditionally, and the confirmed player is stored locally.
        addPending = false;
        userSession.addToWatchlist(event.player);
        eventBus.post(new ForceRefreshEvent());
    }

    /**
     * Called when an event (WatchlistRemoveRequest) is posted indicating
     * that the remove player from watchlist button has been clicked.
     * Removes the player locally, and if no request is pending, starts
     * the request and posts a loading event
     *
     * Annotated as an event bus subscriber, so this method is
     * called when the event is posted
     *
     * @param event The event that was posted on the event bus
     */
    @com.squareup.otto.Subscribe
    public void getRemovePlayerFromWatchlistMessage(final WatchlistRemoveRequest event) {

        if (sessionChecker.isLoggedIn()) {

            // Set the state of the presenter to loading,
            // the second remove request should not be treated
            // as a separate request
            if (!removePending) {

                // Removal is optimistic: the player leaves local data before the request and is
                // re-added on a non-401 failure.
                removePending = true;

                // Remove the player locally
                userSession.removeFromWatchlist(event.player);

                // Start the new request to remove the player
                watchlistApi.removePlayersFromWatchlist(event.player);

                eventBus.post(new ShowWatchlistLoading());

            } else {

                // A request is already pending, remove the player locally and send this remove
                userSession.removeFromWatchlist(event.player);
                watchlistApi.removePlayersFromWatchlist(event.player);
            }
        } else {
            view.showLoginRequiredToRemove();
        }
    }

    /**
     * Upon receipt of this event, we unset the loading state
     * and if the error was that this was an unauthenticated
     * request, if the user is using remember me, we refresh
     * the access token, if not we tell them that the session
     * has expired
     *
     * Annotated as an event bus subscriber, so this method is
     * called when the event is posted
     *
     * @param event The event that was posted on the event bus
     */
    @com.squareup.otto.Subscribe
    public void getRemoveFromWatchlistFailedMessage(final RemoveFromWatchlistFailedEvent event) {

        // Ignored unless a remove is pending. Unlike add failures, any code shows the remove error
        // rather than going through handleError.
        if (removePending) {

            // Set the player so that it can be easily restored
            // if the access refresh is successful
            this.pendingRemovePlayer = event.player;

            // If the user has remember me checked
            final boolean rememberMe = preferences.getBoolean("remember_me", false);

            if(rememberMe) {

                if (event.statusCode == 401) {

                    Timber.i("Remembered user's token has expired");

                    // Try to retrieve the user details from the session
                    @Nullable final User savedUser = userSession.getUser();

                    // If there is a saved user, attempt to get the user token again
                    if (savedUser != null) {
                        watchlistApi.fetchToken(
                                savedUser.getEmail(),
                                savedUser.getPassword()
                        );
                    } else {
                        // Otherwise we have no way of reloading the token
                        // and so we will direct them to login
                        this.removePending = false;
                        eventBus.post(new LoginRequiredEvent());
                    }

                } else {

                    // Restores the player that was removed optimistically when the request
                    // started.
                    this.removePending = false;

                    // Restore the locally removed player
                    this.userSession.addToWatchlist(pendingRemovePlayer);

                    // The request has ended: the price lists redraw from the stored data
                    eventBus.post(new ForceRefreshEvent());

                    // Display an error message
                    view.showRemoveError();
                }
            } else {
                // Cleared for every code when remember me is off.
                this.removePending = false;
                if (event.statusCode == 401) {
                    Timber.i("Forgotten user's token has expired");
                    eventBus.post(new ForceRefreshEvent());
                    view.showRemoveSessionExpired();
                } else {

                    // Restore the locally removed player
                    this.userSession.addToWatchlist(pendingRemovePlayer);

                    // The request has ended: the price lists redraw from the stored data
                    eventBus.post(new ForceRefreshEvent());

                    // Display an error message
                    view.showRemoveError();
                }
            }
        }
    }

    /**
     * Upon receipt of this message, the loading state is unset
     * and the loading is hidden
     *
     * Annotated as an event bus subscriber, so this method is
     * called when the event is posted
     *
     * @param event The event that was posted on the event bus
     */
    @com.squareup.otto.Subscribe
    public void getRemoveFromWatchlistSuccessMessage(final PlayersRemovedFromWatchlistEvent event) {
        // No local change is needed because the player was already removed when the request
        // started.
        removePending = false;
        eventBus.post(new ForceRefreshEvent());
    }

}
