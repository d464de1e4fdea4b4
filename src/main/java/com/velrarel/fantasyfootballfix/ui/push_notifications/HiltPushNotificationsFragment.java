package com.velrarel.fantasyfootballfix.ui.push_notifications;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BindingFragmentNoBus;

import binding.ViewBinding;

import fixes.ContextFixes;

import functions.OneArgFunction;

import injection.ComponentProvider;
import injection.Preconditions;
import injection.UnsafeCasts;

import viewmodels.HiltViewModelFactories;

/**
 * Base class of {@link PushNotificationsFragment} that wraps its context in the component context
 * of a {@link dagger.hilt.android.internal.managers.FragmentComponentManager} and injects the
 * fragment when it is attached.
 *
 * @param <T> is the view binding type of the fragment.
 */
public abstract class HiltPushNotificationsFragment<T extends ViewBinding> extends BindingFragmentNoBus<T>
        implements ComponentProvider {
    /**
     * Built once, on first attach or first context request, and kept for the fragment's life. B1
     * rejects a later attach to a different activity.
     */
    private ContextWrapper componentContext;

    /**
     * Set only when componentContext is first created, from the fragment's context at that moment.
     */
    private boolean contextFixEnabled;

    /**
     * Volatile so that the double-checked lock in componentManager never publishes a partly built
     * manager.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    HiltPushNotificationsFragment(OneArgFunction<? super LayoutInflater, ? extends T> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public ViewModelProvider.Factory A() {
        return HiltViewModelFactories.fragmentFactory(
                HiltPushNotificationsFragment.this,
                super.A());
    }

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.G0(), this);
            contextFixEnabled = ContextFixes.isEnabled(super.G0());
        }
    }

    @Override
    public void B1(Activity activity) {
        super.B1(activity);
        ContextWrapper wrapper = componentContext;
        // The first attach passes because no wrapper exists yet. A later attach must find the same
        // activity inside the wrapper, or the state check fails.
        Preconditions.checkState(wrapper == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // Both B1 and C1 init and inject. The null check and the injected flag make the second
        // call a no-op.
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
        // Before attach super.G0() is null. With the fix enabled, the wrapper kept from an earlier
        // attach is returned instead.
        if (super.G0() == null && !contextFixEnabled) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    /**
     * Returns the component manager of this fragment, creating it on first use.
     */
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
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
     * Creates the {@link dagger.hilt.android.internal.managers.FragmentComponentManager} for this fragment.
     */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    /**
     * Returns the layout inflater cloned in the component context.
     */
    @Override
    public LayoutInflater O1(Bundle savedInstanceState) {
        LayoutInflater inflater = super.O1(savedInstanceState);
        // Every call wraps the inflater in a new component context, so views inflated through it
        // can reach this fragment's component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so any repeated call returns without injecting
            // again.
            injected = true;
            PushNotificationsFragmentInjector injectorImpl = ((PushNotificationsFragmentInjector) generatedComponent());
            injectorImpl.injectFragment((PushNotificationsFragment) UnsafeCasts.cast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

}
