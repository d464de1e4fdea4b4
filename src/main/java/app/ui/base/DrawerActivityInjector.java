/*
 * Assigns the PreferenceStore that setUpDrawer reads; call it before setContentView(View).
 */
package app.ui.base;

import app.pricing.PreferenceStore;

public final class DrawerActivityInjector {
    public static void injectPrefs(DrawerActivity target, PreferenceStore prefs) {
        target.prefs = prefs;
    }
}
