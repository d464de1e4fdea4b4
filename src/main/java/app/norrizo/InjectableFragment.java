/*
 * Base fragment that connects a view-binding fragment to its dependency component. A context
 * wrapper tied to this fragment is built lazily; getContext returns it and onGetLayoutInflater
 * clones the inflater with a wrapper of its own. The component manager is created once, on first
 * use. Either onAttach variant first sets up the wrapper and then injects once through
 * HomeInjector into a NorriZoFragment, so dependencies are set from onAttach onward, before any
 * views are inflated.
 */
package app.norrizo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BindingFragment;
import kotlin.jvm.functions.Function1;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager {

    /**
     * Created lazily by getComponentManager; volatile, so the unlocked first check sees a value
     * fully set by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Built from the host context on first need, null until then, and reused by every later
     * getContext call.
     */
    private ContextWrapper componentContext;
    /**
     * Read from the flag check when the wrapper is created; while it is false, getContext returns
     * null whenever the fragment has no host context.
     */
    private boolean isHiltContext;

    // Set once injectOnce() has run, so injection happens only once.
    private boolean injected = false;

    InjectableFragment(Function1<? super LayoutInflater, ? extends T> bindingInflater) {
        super(bindingInflater);
    }

    private void initComponentContext() {
        // The guard keeps one wrapper per fragment, so a second attach reuses the first one.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // componentContext is still null on the first attach, which always passes the check below.
        ContextWrapper wrapper = componentContext;
        // Reject a re-attach to a different activity
        Preconditions.checkState(wrapper == null
                || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initComponentContext();
        injectOnce();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectOnce();
    }

    @Override
    public Context getContext() {
        // Returns null when detached unless the flag is set; otherwise it returns the same wrapper
        // each time, creating it here if onAttach has not run yet.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapper lets views inflated by this fragment see the component context
        // rather than the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the generated ComponentManager for this Fragment.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the unlocked read avoids taking the lock once the manager
        // exists, and the locked re-read stops two racing threads from each creating one.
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
     * Creates a new ComponentManager instance.
     *
     * <p>Override this to provide a custom ComponentManager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects this Fragment through the generated component; later calls are no-ops.
     */
    protected void injectOnce() {
        // The flag is set before the inject call, so an attach that re-enters during injection
        // does not inject again. The casts throw ClassCastException unless the component
        // implements HomeInjector and this fragment is a NorriZoFragment.
        if (!injected) {
            injected = true;
            ((HomeInjector) generatedComponent()).inject((NorriZoFragment) UnsafeCasts.unsafeCast(this));
        }
    }


    // Generated component implementations.
    @Override
    public final Object generatedComponent() {
        // Goes through getComponentManager, so the first call also creates the manager.
        return getComponentManager().generatedComponent();
    }
}
