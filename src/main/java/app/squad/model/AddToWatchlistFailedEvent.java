/*
 * Pairs the status code of the refused add with the player it concerned. Both are fixed at
 * construction in public final fields.
 */
package app.squad.model;

import com.velrarel.fantasyfootballfix.data.model.PriceChangePlayer;

/**
 * Posted by SyncRepository with the status of a refused watchlist add and the player it was for.
 */
public class AddToWatchlistFailedEvent {
    public final int statusCode;
    public final PriceChangePlayer player;

    public AddToWatchlistFailedEvent(int statusCode, PriceChangePlayer player) {
        this.statusCode = statusCode;
        this.player = player;
    }
}
