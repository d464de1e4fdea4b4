package app.watchlist.events;

/**
 * Posted when a watchlist add or remove request has ended.
 */
public class HideWatchlistLoading {
}
