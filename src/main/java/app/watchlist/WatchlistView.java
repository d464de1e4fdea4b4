package app.watchlist;

import app.ui.base.LoadingView;

/**
 * Add and remove have separate login and session-expired messages, and the presenter picks one by
 * request type.
 */
public interface WatchlistView extends LoadingView {

    /**
     * Shows the user's squad
     */
    void showMySquad();

    /**
     * Show Login required message
     */
    void showLoginRequired();

    /**
     * Show Login required to remove message
     */
    void showLoginRequiredToRemove();

    /**
     * Show session expired
     */
    void showAddSessionExpired();

    /**
     * Show session expired
     */
    void showRemoveSessionExpired();

    /**
     * Show that the watchlist limit has been reached
     */
    void showWatchlistLimit();

    /**
     * Show that their current plan doesn't support watchlist
     */
    void showUpgradeRequired();

    /**
     * Show a generic error
     */
    void showGenericError();

    /**
     * Show an error to show that removing the player from the
     * watchlist failed
     */
    void showRemoveError();
}
