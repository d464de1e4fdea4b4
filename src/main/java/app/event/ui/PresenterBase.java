package app.event.ui;

import app.ui.base.Presenter;

/**
 * Fixes the presenter's view type to LiveFeedView for subclasses.
 */
public abstract class PresenterBase extends Presenter<LiveFeedView> {

    PresenterBase(LiveFeedView view) {
        super(view);
    }
}
