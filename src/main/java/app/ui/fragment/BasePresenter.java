/*
 * A presenter base that fixes the view type to PriceChangeView for this package's presenters.
 */
package app.ui.fragment;

import app.ui.base.Presenter;

public abstract class BasePresenter extends Presenter<PriceChangeView> {
	BasePresenter(final PriceChangeView view) {
		super(view);
	}
}
