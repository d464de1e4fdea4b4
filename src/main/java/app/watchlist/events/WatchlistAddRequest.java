/*
 * Immutable event for a watchlist addition; the player reference is fixed once, at construction.
 */
package app.watchlist.events;

import com.velrarel.fantasyfootballfix.data.model.PriceChangePlayer;

/**
 * A star tap asking to add a player to the watchlist; without a player when nobody is logged in.
 */
public class WatchlistAddRequest {
    public final PriceChangePlayer player;

    public WatchlistAddRequest() {
        // Delegates with null, so handlers must null-check player before reading it.
        this(null);
    }

    public WatchlistAddRequest(PriceChangePlayer player) {
        this.player = player;
    }
}
