/*
 * Immutable event for a watchlist removal; its only state is the player reference fixed at
 * construction.
 */
package app.watchlist.events;

import com.velrarel.fantasyfootballfix.data.model.PriceChangePlayer;

/**
 * A star tap asking to remove a player from the watchlist; without a player when nobody is logged in.
 */
public class WatchlistRemoveRequest {
    public final PriceChangePlayer player;

    public WatchlistRemoveRequest() {
        // Leaves player null, which handlers must check before reading it.
        this(null);
    }

    public WatchlistRemoveRequest(PriceChangePlayer player) {
        this.player = player;
    }
}
