/*
 * A LoadingView that also reports its refresh and sort state, and takes lists of price change
 * players or a network error.
 */
package app.pricechange;

import com.velrarel.fantasyfootballfix.data.model.PriceChangePlayer;

import java.util.List;

import app.ui.base.LoadingView;

/**
 * The price lists' view (All players and My Squad): the list, its sort column and direction, and
 * the refresh state.
 */
public interface PriceChangeView extends LoadingView {

    boolean isRefreshing();

    /**
     * The view holds the sort column and its direction, and callers read them through these
     * getters.
     */
    String getSortState();

    boolean isAscending();

    /** Replaces the rows of the list already shown. */
    void setPriceChanges(List<PriceChangePlayer> priceChanges);

    /** Shows a new list of these rows. */
    void showPlayers(List<PriceChangePlayer> players);

    void showNetworkError();
}
