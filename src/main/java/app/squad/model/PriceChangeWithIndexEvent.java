package app.squad.model;

import com.velrarel.fantasyfootballfix.data.model.PriceChangePlayer;

/**
 * Has the same shape as PriceChangeEvent: an index paired with its player.
 */
public class PriceChangeWithIndexEvent {
    public final int index;
    public final PriceChangePlayer player;

    public PriceChangeWithIndexEvent(int index, PriceChangePlayer player) {
        this.index = index;
        this.player = player;
    }
}
