/*
 * Carries one status code for subscribers of a failed watchlist load.
 */
package app.squad.model;

/**
 * Posted by SyncRepository with the status of a failed watchlist load.
 */
public class WatchlistFailedEvent {

    public final int statusCode;

    public WatchlistFailedEvent(int statusCode) {
        this.statusCode = statusCode;
    }
}
