/*
 * Abstract Presenter bound to a SquadView; SquadPresenter builds on it.
 */
package app.squad.ui;

import app.ui.base.Presenter;

public abstract class SquadBasePresenter extends Presenter<SquadView> {

    SquadBasePresenter(SquadView view) {
        super(view);
    }
}
