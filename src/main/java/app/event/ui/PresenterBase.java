package app.event.ui;

import app.ui.base.Presenter;

/**
 * Fixes the presenter's view type to SquadView for subclasses.
 */
public abstract class PresenterBase extends Presenter<SquadView> {

    PresenterBase(SquadView view) {
        super(view);
    }
}
