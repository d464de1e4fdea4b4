package app.ui.base;

import com.squareup.otto.Bus;

public final class BaseFragmentInjector<T extends androidx.viewbinding.ViewBinding> {
    public static <T extends androidx.viewbinding.ViewBinding> void injectEventBus(BindingFragment<T> target,
                                                                 Bus eventBus) {
        // The bus is stored in the fragment's eventBus field.
        target.eventBus = eventBus;
    }
}
