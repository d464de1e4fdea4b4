package app.ui.base;

import app.pricing.ActivityBinder;

public final class BaseFragmentInjector<T extends androidx.viewbinding.ViewBinding> {
    public static <T extends androidx.viewbinding.ViewBinding> void injectLifecycleBinder(BindingFragment<T> target,
                                                                 ActivityBinder lifecycleBinder) {
        // The binder is stored in the fragment's eventBus field.
        target.eventBus = lifecycleBinder;
    }
}
