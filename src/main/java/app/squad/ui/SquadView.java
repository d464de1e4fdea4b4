package app.squad.ui;

import app.pricechange.PriceChangeView;

/**
 * Squad-specific view callbacks. Loading and list methods come from PriceChangeView.
 */
public interface SquadView extends PriceChangeView {
    void stopListAnimation();

    void showRefreshFailed();

    void disableSortingControls();

    void showLoginRequiredMessage();

    void showForgottenUserMessage();

    void showEmptySquadMessage();
}
