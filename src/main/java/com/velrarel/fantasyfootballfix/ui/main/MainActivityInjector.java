/*
 * Contract that MainActivityBase casts its component to, so that it can inject a MainActivity.
 */
package com.velrarel.fantasyfootballfix.ui.main;

public interface MainActivityInjector {
    void injectMainActivity(MainActivity activity);
}
