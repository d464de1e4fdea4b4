/*
 * Carries the single player that was added, in a public final field for subscribers.
 */
package app.squad.event;

import com.velrarel.fantasyfootballfix.data.model.PriceChangePlayer;

/**
 * Posted by SyncRepository when the server added the player to the watchlist.
 */
public class PlayersAddedToWatchlistEvent {
    public final PriceChangePlayer player;

    public PlayersAddedToWatchlistEvent(PriceChangePlayer player) {
        this.player = player;
    }
}
