package app.ui.fragment;

/**
 * The View component of the MVP pattern.
 */
public interface PriceChangeView extends app.pricechange.PriceChangeView {

    /**
     * Show a generic error
     */
    public void showError();
}
