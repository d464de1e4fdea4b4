package app.ui.base;

import app.pricing.ActivityBinder;

public final class BaseFragmentInjector<T extends h4.a_2> {
    public static <T extends h4.a_2> void injectLifecycleBinder(BindingFragment<T> target,
                                                                 ActivityBinder lifecycleBinder) {
        // The binder is stored in the fragment's eventBus field.
        target.eventBus = lifecycleBinder;
    }
}
