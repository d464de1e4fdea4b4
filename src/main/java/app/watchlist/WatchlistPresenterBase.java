/*
 * Abstract presenter base that only forwards a WatchlistView to Presenter's constructor.
 */
package app.watchlist;

import app.ui.base.Presenter;

public abstract class WatchlistPresenterBase extends Presenter<WatchlistView> {


    WatchlistPresenterBase(WatchlistView view) {
        super(view);
    }
}
