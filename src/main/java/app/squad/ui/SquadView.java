package app.squad.ui;

import mvp.BaseView;

/**
 * Squad-specific view callbacks. Loading and list methods come from BaseView.
 */
public interface SquadView extends BaseView {
    void stopListAnimation();

    void showRefreshFailed();

    void disableSortingControls();

    void showLoginRequiredMessage();

    void showForgottenUserMessage();

    void showEmptySquadMessage();
}
