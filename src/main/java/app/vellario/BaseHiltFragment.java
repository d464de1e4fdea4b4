/*
 * Hilt base for VellaRioFragment that lazily builds one FragmentComponentManager and wraps the
 * host context so getContext and layout inflaters resolve through it. Both onAttach overloads
 * create the wrapper first and then inject, and the injected flag keeps the second path from
 * injecting again. ViewModels get their default factory from Hilt's fragment factory, which wraps
 * the superclass factory.
 */
package app.vellario;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for VellaRioFragment: wraps the fragment context once and injects fields on attach.
 */
abstract class BaseHiltFragment<T extends androidx.viewbinding.ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManager;
    private boolean hasInjectedContext;
    private boolean injected = false;

    BaseHiltFragment(kotlin.jvm.functions.Function1<? super LayoutInflater, ? extends T> inflate) {
        super(inflate);
    }

    @Override
    public Context getContext() {
        // hasInjectedContext holds whether Hilt's getContext fix is disabled for this context.
        // When it is disabled, the cached wrapper is still returned after super.getContext() turns
        // null on detach. Otherwise a detached fragment reports null.
        if (super.getContext() == null && !this.hasInjectedContext) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = false;
        ContextWrapper contextWrapper = this.componentContext;
        // The check passes on first attach, when no wrapper exists yet, or when the wrapper's
        // activity is the one now attaching. A different activity fails checkState, because the
        // cached wrapper and the injected fields still belong to the old one.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            sameActivity = true;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    private void ensureContext() {
        // Built once and reused across later attaches. Both the wrapper and the flag read
        // super.getContext(), so this must run after super.onAttach has set the host.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasInjectedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a wrapper of itself, so views this fragment inflates resolve
        // against the fragment's component rather than the activity's.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    protected void inject() {
        // The flag is set before the call, so injection happens at most once even though either
        // onAttach overload can reach here.
        if (!this.injected) {
            this.injected = true;
            ((VellaRioInjector) generatedComponent()).inject((VellaRioFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check under the lock makes createComponentManager run only once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}
