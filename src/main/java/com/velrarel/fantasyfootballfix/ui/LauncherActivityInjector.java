/*
 * Contract that LauncherActivityBase casts its component to, then calls to fill in a
 * LauncherActivity's dependencies.
 */
package com.velrarel.fantasyfootballfix.ui;

public interface LauncherActivityInjector {
    void injectLauncherActivity(LauncherActivity activity);
}
