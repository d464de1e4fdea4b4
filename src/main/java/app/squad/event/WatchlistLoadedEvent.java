package app.squad.event;

/**
 * Posted by SyncRepository when the watchlist was loaded and saved.
 */
public class WatchlistLoadedEvent {
}
