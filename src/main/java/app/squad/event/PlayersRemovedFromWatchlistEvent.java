package app.squad.event;

/**
 * Posted by SyncRepository when the server removed a player from the watchlist.
 */
public class PlayersRemovedFromWatchlistEvent {
}
