/*
 * Assigns the event bus that ToolbarActivity registers with in onCreate.
 */
package app.ui.base;

import com.squareup.otto.Bus;

public final class ToolbarActivityInjector {
    public static void injectEventBus(ToolbarActivity target, Bus eventBus) {
        target.eventBus = eventBus;
    }
}
