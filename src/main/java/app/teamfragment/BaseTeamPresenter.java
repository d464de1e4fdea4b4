/*
 * Presenter base class tied to TeamView.
 */
package app.teamfragment;

import app.ui.base.Presenter;

public abstract class BaseTeamPresenter extends Presenter<TeamView> {
    BaseTeamPresenter(TeamView view) {
        super(view);
    }
}
