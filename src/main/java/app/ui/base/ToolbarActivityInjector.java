package app.ui.base;

import app.pricing.ActivityBinder;

public final class ToolbarActivityInjector {
    /**
     * This must run before onCreate, which dereferences the field.
     */
    public static void injectLifecycleBinder(ToolbarActivity target, ActivityBinder lifecycleBinder) {
        target.lifecycleBinder = lifecycleBinder;
    }
}
