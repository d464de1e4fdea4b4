/*
 * Connects a Hilt fragment component to a PriceChangeFragment. On attach it wraps the host
 * context, builds the component manager lazily and injects the fields once through
 * SquadFragmentInjector. getContext and the layout inflater hand out the wrapped context, so views
 * and ViewModels made by subclasses resolve dependencies from this fragment's component.
 */
package app.squad.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.PriceChangeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function1;

/**
 * Base fragment that sets up the Hilt component and injects the squad fragment.
 */
abstract class HiltBaseFragment<T extends androidx.viewbinding.ViewBinding>
        extends PriceChangeFragment<T>
        implements GeneratedComponentManager {
    /**
     * Set lazily by ensureContext and never cleared; onAttach(Activity) compares its activity with
     * the new one.
     */
    private ContextWrapper contextWrapper;
    /**
     * Set from a library flag in ensureContext; when true, getContext returns the wrapper even
     * after the base context is gone.
     */
    private boolean hasHiltContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltBaseFragment(
            Function1<? super LayoutInflater, ? extends T> inflate) {
        super(inflate);
    }

    private void ensureContext() {
        if (contextWrapper == null) {
            // The null check keeps the first wrapper, so every later call returns the same
            // context.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so ViewModels requested here can be built by Hilt.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A fragment reattached to a different activity would keep a wrapper bound to the old one,
        // so this throws; the first attach passes because the wrapper is still null.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // androidx's onAttach(Context) may call onAttach(Activity) itself, so both overloads can
        // run on one attach; the injected flag turns the second call into a no-op.
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Returns null while detached, like the base Fragment, unless the flag from ensureContext
        // is set.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this fragment get the component-wrapping context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the Hilt {@link FragmentComponentManager} managing the component of this fragment.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking with the volatile field: the outer check skips the lock once a
        // manager exists, and the inner one stops two threads from both creating one.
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
     * Returns a new {@link FragmentComponentManager} for the fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Injects the fragment's fields the first time it is attached.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // Both casts assume the component implements SquadFragmentInjector and that this
            // object is a SquadFragment; otherwise they fail at runtime.
            SquadFragmentInjector injector = (SquadFragmentInjector) generatedComponent();
            SquadFragment hiltFragment = (SquadFragment) UnsafeCasts.unsafeCast(this);
            injector.injectSquadFragment(hiltFragment);
        }
    }
}
