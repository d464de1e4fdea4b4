/*
 * Hilt injection base for a view-binding fragment. It wraps the host context so that getContext()
 * and the layout inflater resolve through this fragment's component. It injects the concrete
 * LiveStatsFragment once, on first attach, and lazily builds the FragmentComponentManager that
 * supplies the component. The inflate function from the constructor goes unchanged to
 * BindingFragmentNoBus.
 */
package com.velrarel.fantasyfootballfix.ui.gameweek_live.live_stats;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BindingFragmentNoBus;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import kotlin.jvm.functions.Function1;

import livestats.LiveStatsFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class LiveStatsFragmentBase<T extends ViewBinding> extends BindingFragmentNoBus<T> implements GeneratedComponentManagerHolder {

    private final Object componentLock = new Object();
    /**
     * Volatile for double-checked locking in componentManager().
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Set on the first inject(). Both onAttach overloads call inject(), so it stops double
     * injection.
     */
    private boolean injected = false;

    LiveStatsFragmentBase(Function1<? super LayoutInflater, ? extends T> inflate) {
        super(inflate);
    }

    /**
     * Built once on first attach or on a getContext() call, then reused for every later attach.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read from the base context together with the wrapper, and stays false until then.
     */
    private boolean getContextFixDisabled;

    private void ensureContextWrapper() {
        // The wrapper and the flag are both set only when the wrapper is still null, so they are
        // computed as a pair exactly once.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // The wrapper is never rebuilt, so attaching to a second activity would leave it pointing
        // at the first one. This check fails fast instead. A first attach passes because the
        // wrapper is still null.
        Preconditions
                .checkState(
                        wrappedContext == null
                                || FragmentComponentManager.findActivity(wrappedContext)
                                == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments "
                                + "should not be retained."
                );
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public Context getContext() {
        // Before attach, the base context is null and this returns null, as a plain fragment
        // would. The exception is when the flag read in ensureContextWrapper() is true.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a Hilt wrapper, so views inflated for this fragment resolve
        // through the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking on the volatile field. Only the first caller that finds it null
        // builds the manager, while holding componentLock.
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
     * Creates a new component manager.
     */
    protected FragmentComponentManager createComponentManager() {
        // Called at most once per instance, from inside the lock in componentManager(). Subclasses
        // may override it.
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // The flag is set before the component call, so a failure is not retried. Any subclass
        // must be a LiveStatsFragment, or the cast fails.
        if (!injected) {
            injected = true;
            ((LiveStatsFragmentInjector) generatedComponent())
                    .injectLiveStatsFragment((LiveStatsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

}
