package com.velrarel.fantasyfootballfix.ui.rivals;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BindingFragmentNoBus;

import binding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import fixes.ContextFixes;

import functions.OneArgFunction;

import injection.ComponentProvider;
import injection.Preconditions;
import injection.UnsafeCasts;

import injectors.RivalsFragmentInjector;

import viewmodels.HiltViewModelFactories;

/**
 * Base class of {@link RivalsFragment} that wraps its context in the component context of a
 * {@link FragmentComponentManager} and injects the fragment when it is attached.
 *
 * @param <T> is the view binding type of the fragment.
 */
public abstract class HiltRivalsFragment<T extends ViewBinding> extends BindingFragmentNoBus<T>
        implements ComponentProvider {
    /**
     * Created once, on first attach or first context request, and reused afterwards. B1 refuses an
     * attach that brings a different activity.
     */
    private ContextWrapper componentContext;

    /**
     * Captured only at the moment componentContext is created.
     */
    private boolean contextFixEnabled;

    /**
     * Volatile so that the double-checked lock in componentManager never exposes a half-built
     * manager to another thread.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    HiltRivalsFragment(OneArgFunction<? super LayoutInflater, ? extends T> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public ViewModelProvider.Factory A() {
        return HiltViewModelFactories.fragmentFactory(
                HiltRivalsFragment.this,
                super.A());
    }

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.G0(), this);
            contextFixEnabled = ContextFixes.isEnabled(super.G0());
        }
    }

    @Override
    public void B1(Activity activity) {
        super.B1(activity);
        ContextWrapper wrapper = componentContext;
        // A null wrapper means this is the first attach. Otherwise the wrapper's activity must be
        // the one now attaching, or the state check fails.
        Preconditions.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // B1 and C1 may both run. The null check and the injected flag turn the second pass into a
        // no-op.
        initComponentContext();
        inject();
    }

    @Override
    public void C1(Context context) {
        super.C1(context);
        initComponentContext();
        inject();
    }

    // Returns null while the fragment has no context, unless the context fix is enabled.
    @Override
    public Context G0() {
        // The stored wrapper outlives detach only when the context fix is enabled. Otherwise a
        // missing context yields null.
        if (super.G0() == null && !contextFixEnabled) {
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
    public LayoutInflater O1(Bundle savedInstanceState) {
        LayoutInflater inflater = super.O1(savedInstanceState);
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
            RivalsFragmentInjector injectorImpl = ((RivalsFragmentInjector) generatedComponent());
            injectorImpl.injectFragment((RivalsFragment) UnsafeCasts.cast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

}
