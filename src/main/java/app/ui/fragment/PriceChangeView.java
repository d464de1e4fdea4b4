package app.ui.fragment;

import ui.BaseView;

/**
 * The View component of the MVP pattern.
 */
public interface PriceChangeView extends BaseView {

    /**
     * Show a generic error
     */
    public void showError();
}
