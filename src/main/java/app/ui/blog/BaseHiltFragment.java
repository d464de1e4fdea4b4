/*
 * Gives a binding fragment Hilt injection by hand. getContext and the layout inflater hand out
 * context wrappers tied to this fragment. A FragmentComponentManager is created once on demand and
 * supplies the component. The first attach casts that component to the blog injector and injects
 * this fragment. ViewModels come from Hilt's fragment factory.
 */
package app.ui.blog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function1;

/**
 * Fragment base that wires Hilt injection by hand: it wraps the context, builds the component
 * lazily and injects once when attached.
 */
public abstract class BaseHiltFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager {
    /**
     * Built on first need from the attached context and kept afterwards. The onAttach check
     * compares the activity against it.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read once, when the wrapper is built. It decides whether getContext may still return the
     * wrapper after detach.
     */
    private boolean getContextFixDisabled;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards injectIfNeeded. It is never reset, so reattaching does not inject again.
     */
    private boolean injected = false;

    /**
     * The constructor is package-private, so only classes in app.ui.blog can subclass. The factory
     * goes straight to BindingFragment.
     */
    BaseHiltFragment(Function1<? super LayoutInflater, ? extends T> bindingFactory) {
        super(bindingFactory);
    }

    /**
     * The wrapper is built from super.getContext() on the first call and then reused unchanged,
     * even if the host context later changes.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When the get-context fix is disabled, getContext keeps returning the wrapper even
            // after super.getContext() becomes null.
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so ViewModels can be created from the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A second attach must come from the same activity as the stored wrapper, so a retained
        // fragment moved to a new activity fails here.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Once detached this returns null, like a plain Fragment, unless the fix is disabled.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped with this fragment, so they can be injected from
        // its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: componentManager is volatile, so the unlocked read sees only a
        // fully built manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * An overridable hook; getComponentManager calls it at most once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set first, so when both onAttach overloads run the fragment is still
            // injected only once.
            injected = true;
            // The component is cast to the blog injector and this fragment to BlogFragment. A
            // component that does not implement that interface fails here with ClassCastException.
            BlogFragment_GeneratedInjector injector = (BlogFragment_GeneratedInjector) generatedComponent();
            injector.injectBlogFragment(UnsafeCasts.<BlogFragment>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first call creates the manager; later calls reuse it and its component.
        return getComponentManager().generatedComponent();
    }
}
