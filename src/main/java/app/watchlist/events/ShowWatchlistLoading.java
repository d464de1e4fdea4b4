package app.watchlist.events;

/**
 * Posted when a watchlist add or remove request starts.
 */
public class ShowWatchlistLoading {
}
