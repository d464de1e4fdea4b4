package app.event.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BindingFragmentNoBus;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

import kotlin.jvm.functions.Function1;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Wraps the fragment context in the component context and injects once on attach. inject() casts
 * this to LiveFeedFragment, so only that subclass can be injected through it.
 */
public abstract class BaseHiltFragment<T extends ViewBinding> extends BindingFragmentNoBus<T>
implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    private boolean contextAvailable;
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    BaseHiltFragment(Function1<? super LayoutInflater, ? extends T> bindingFactory) {
        super(bindingFactory);
    }

    // Initializes context retrieved from super.getContext().
    private void ensureContext() {
        // Built once. Later calls keep the first wrapper even if super.getContext() changes.
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // If the flag is set, getContext() keeps returning the wrapper after
            // super.getContext() goes null.
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the wrapped component context, or {@code null} when the fragment has no context
     * and the context flag is not set.
     */
    @Override
    public Context getContext() {
        // Null only when the fragment has no context and the flag was not set.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    /**
     * Clones the inflater into the wrapped component context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The cloned inflater carries the wrapped context, so inflated views see the component
        // context.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater
                .cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Returns the component manager of this fragment, creating it once under a lock.
     */
    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        // Double-checked locking. The field is volatile, so a thread that skips the lock still
        // sees a fully built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager used to inject this fragment. Subclasses may override it.
     */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on first attach, when there is no wrapper yet. Also passes on re-attach to the
        // same activity. Any other activity fails, because the wrapper still points at the old
        // one.
        boolean hasWrapper = contextWrapper == null
                || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(
                hasWrapper,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        // Runs after super.onAttach, so super.getContext() is already non-null when the wrapper is
        // built.
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * This returns the object that can be used to retrieve the generated component for the fragment.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Injects this fragment once.
     */
    protected void inject() {
        if (!injected) {
            // The flag is set before injecting. A second onAttach, or a retry after a throwing
            // inject, never injects again.
            injected = true;
            ((ComponentInjector) generatedComponent()).inject((LiveFeedFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
