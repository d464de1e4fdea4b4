package com.velrarel.fantasyfootballfix.ui.rivals;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BindingFragmentNoBus;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import kotlin.jvm.functions.Function1;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import injectors.RivalsFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base class of {@link RivalsFragment} that wraps its context in the component context of a
 * {@link FragmentComponentManager} and injects the fragment when it is attached.
 *
 * @param <T> is the view binding type of the fragment.
 */
public abstract class HiltRivalsFragment<T extends ViewBinding> extends BindingFragmentNoBus<T>
        implements GeneratedComponentManagerHolder {
    /**
     * Created once, on first attach or first context request, and reused afterwards.
     * onAttach(Activity) refuses an attach that brings a different activity.
     */
    private ContextWrapper componentContext;

    /**
     * Captured only at the moment componentContext is created.
     */
    private boolean getContextFixDisabled;

    /**
     * Volatile so that the double-checked lock in componentManager never exposes a half-built
     * manager to another thread.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    HiltRivalsFragment(Function1<? super LayoutInflater, ? extends T> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                HiltRivalsFragment.this,
                super.getDefaultViewModelProviderFactory());
    }

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A null wrapper means this is the first attach. Otherwise the wrapper's activity must be
        // the one now attaching, or the state check fails.
        Preconditions.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // Both onAttach overloads may run. The null check and the injected flag turn the second
        // pass into a no-op.
        initComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    // Returns null while the fragment has no context, unless the getContext fix is disabled.
    @Override
    public Context getContext() {
        // The stored wrapper outlives detach only when the getContext fix is disabled. Otherwise a
        // missing context yields null.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    /**
     * Returns the component manager of this fragment, creating it on first use.
     */
    public final FragmentComponentManager componentManager() {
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
     * Creates the {@link FragmentComponentManager} for this fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Returns the layout inflater cloned in the component context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Every call builds a new wrapper around the inflater, so views inflated through it
        // resolve against this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so any repeated call returns without injecting
            // again.
            injected = true;
            // Throws ClassCastException unless the generated component implements
            // RivalsFragmentInjector and this object is a RivalsFragment.
            ((RivalsFragmentInjector) generatedComponent())
                    .injectFragment((RivalsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

}
