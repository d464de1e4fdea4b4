package app.hilt.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.ui.base.BindingFragmentNoBus;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

import kotlin.jvm.functions.Function1;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Same lifecycle as BaseHiltFragment. inject() casts this to InjectedViewFragment and uses
 * ViewComponentInjector.
 */
public abstract class BaseHiltViewFragment<T extends ViewBinding> extends BindingFragmentNoBus<T>
implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    private boolean contextAvailable;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    BaseHiltViewFragment(Function1<? super LayoutInflater, ? extends T> bindingFactory) {
        super(bindingFactory);
    }

    // Initializes context retrieved from super.getContext().
    private void ensureContext() {
        // Built once. Later calls keep the first wrapper even if super.getContext() changes.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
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
    public final FragmentComponentManager getComponentManager() {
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
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on first attach, or on re-attach to the same activity. Any other activity fails,
        // because the wrapper still points at the old one.
        boolean hasWrapper = contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(
                hasWrapper,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        // Runs after super.onAttach, so super.getContext() is non-null when the wrapper is built.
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
            // The flag is set first. A repeat onAttach, or a retry after a throwing inject, never
            // injects again.
            injected = true;
            ((ViewComponentInjector) generatedComponent()).inject((InjectedViewFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
