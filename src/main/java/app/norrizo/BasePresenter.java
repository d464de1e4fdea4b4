/*
 * Ties the shared Presenter base to HomeMvpView so home presenters get a typed view; its
 * constructor is package-private.
 */
package app.norrizo;

import app.ui.base.Presenter;

public abstract class BasePresenter extends Presenter<HomeMvpView> {

    BasePresenter(HomeMvpView view) {
        super(view);
    }
}
