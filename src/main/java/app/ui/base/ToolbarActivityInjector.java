package app.ui.base;

import app.pricing.ActivityBinder;

public final class ToolbarActivityInjector {
    /**
     * This must run before onCreate, which dereferences the field.
     */
    public static void injectEventBus(ToolbarActivity target, ActivityBinder eventBus) {
        target.eventBus = eventBus;
    }
}
