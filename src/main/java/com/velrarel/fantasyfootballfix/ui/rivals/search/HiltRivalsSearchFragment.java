/*
 * Makes a binding fragment take part in Hilt. getContext and the layout inflater hand out a
 * context wrapper tied to the fragment component, and the component manager is built lazily under
 * a lock. Building the wrapper comes first because injection needs it, so both onAttach overloads
 * run the two steps in that order.
 */
package com.velrarel.fantasyfootballfix.ui.rivals.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BindingFragmentNoBus;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function1;

/**
 * Base class of {@link RivalsSearchFragment}: a {@link BindingFragmentNoBus} whose context is the
 * component context of a {@link FragmentComponentManager}, injected when attached, and whose view
 * models come from the component's factory.
 *
 * @param <T> is the view binding type of the fragment.
 */
public abstract class HiltRivalsSearchFragment<T extends ViewBinding> extends BindingFragmentNoBus<T>
        implements GeneratedComponentManagerHolder {
    /**
     * Built on first use, then reused for the fragment's lifetime.
     */
    private ContextWrapper componentContext;

    private boolean getContextFixDisabled;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * The framework's onAttach(Context) calls onAttach(Activity) when the host is an activity, so
     * both overloads run; this flag makes the second inject a no-op.
     */
    private boolean injected = false;

    HiltRivalsSearchFragment(Function1<? super LayoutInflater, ? extends T> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models with Hilt bindings come from the component; others fall back to the default
        // factory passed in.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void initComponentContext() {
        if (componentContext == null) {
            // Reads super.getContext, so building the wrapper never recurses into the overridden
            // getContext.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A second attach is allowed only with the same activity; a fragment re-attached to a new
        // activity fails here with IllegalStateException.
        Preconditions.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // After detach the base context is null, so this returns null, unless the fix flag is
        // disabled, in which case the earlier wrapper is returned.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked: the volatile read skips the lock once the manager is set, and the second
        // check under the lock stops two threads from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the component context wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((RivalsSearchFragment_GeneratedInjector) generatedComponent())
                    .injectRivalsSearchFragment((RivalsSearchFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
