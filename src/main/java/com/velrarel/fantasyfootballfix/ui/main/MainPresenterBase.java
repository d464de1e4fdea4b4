/*
 * Abstract presenter base whose MainView goes straight to Presenter's constructor.
 */
package com.velrarel.fantasyfootballfix.ui.main;

import app.ui.base.Presenter;

public abstract class MainPresenterBase extends Presenter<MainView> {

    MainPresenterBase(MainView mainView) {
        super(mainView);
    }

}
