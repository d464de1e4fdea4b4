/*
 * Presenter base for VellaRioView that adds fetchData, which the fragment calls on
 * pull-to-refresh.
 */
package app.vellario;

import app.ui.base.Presenter;

public abstract class VellaRioBasePresenter extends Presenter<VellaRioView> {

    VellaRioBasePresenter(VellaRioView view) {
        super(view);
    }

    abstract void fetchData();
}
