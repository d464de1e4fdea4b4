package app.squad.model;

import com.velrarel.fantasyfootballfix.data.model.PriceChangePlayer;

/**
 * Carries a list index together with the price change player at that index.
 */
public class PriceChangeEvent {
    public final int index;
    public final PriceChangePlayer player;

    public PriceChangeEvent(int index, PriceChangePlayer player) {
        this.index = index;
        this.player = player;
    }
}
