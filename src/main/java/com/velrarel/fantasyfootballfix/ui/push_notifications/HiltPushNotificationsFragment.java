package com.velrarel.fantasyfootballfix.ui.push_notifications;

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

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base class of {@link PushNotificationsFragment} that wraps its context in the component context
 * of a {@link dagger.hilt.android.internal.managers.FragmentComponentManager} and injects the
 * fragment when it is attached.
 *
 * @param <T> is the view binding type of the fragment.
 */
public abstract class HiltPushNotificationsFragment<T extends ViewBinding> extends BindingFragmentNoBus<T>
        implements GeneratedComponentManagerHolder {
    /**
     * Built once, on first attach or first context request, and kept for the fragment's life.
     * onAttach(Activity) rejects a later attach to a different activity.
     */
    private ContextWrapper componentContext;

    /**
     * Set only when componentContext is first created, from the fragment's context at that moment.
     */
    private boolean getContextFixDisabled;

    /**
     * Volatile so that the double-checked lock in componentManager never publishes a partly built
     * manager.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    HiltPushNotificationsFragment(Function1<? super LayoutInflater, ? extends T> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                HiltPushNotificationsFragment.this,
                super.getDefaultViewModelProviderFactory());
    }

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // The first attach passes because no wrapper exists yet. A later attach must find the same
        // activity inside the wrapper, or the state check fails.
        Preconditions.checkState(wrapper == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // Both onAttach overloads init and inject. The null check and the injected flag make the
        // second call a no-op.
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
        // Before attach super.getContext() is null. With the fix disabled, the wrapper kept from an earlier
        // attach is returned instead.
        if (super.getContext() == null && !getContextFixDisabled) {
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
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Every call wraps the inflater in a new component context, so views inflated through it
        // can reach this fragment's component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so any repeated call returns without injecting
            // again.
            injected = true;
            ((PushNotificationsFragmentInjector) generatedComponent())
                    .injectFragment((PushNotificationsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

}
