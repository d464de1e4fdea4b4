package app.watchlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Abstract Hilt-managed BindingFragmentNoBus that inserts a Hilt-generated
 * component into the Fragment's context and injects its fields
 *
 * @param <T> The view binding type for this fragment's layout
 */
public abstract class HiltFragmentBase<T extends androidx.viewbinding.ViewBinding>
        extends app.ui.base.BindingFragmentNoBus<T>
        implements GeneratedComponentManager {

    /**
     * The Hilt-generated context
     */
    private ContextWrapper componentContext;

    /**
     * Whether the component context may still be returned
     * while the base Fragment has no context
     */
    private boolean contextReady;

    /**
     * An object used to control access to the component manager
     */
    private final Object lock = new Object();

    /**
     * The component manager for this Fragment that generates the
     * Hilt-managed component for the Fragment
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    /**
     * Flag that indicates whether or not the member fields
     * of this fragment have been injected
     */
    private boolean injected = false;

    /**
     * Constructor that passes the constructor call to the base fragment
     *
     * @param inflate A function that inflates the view binding
     *                for this Fragment
     */
    HiltFragmentBase(final kotlin.jvm.functions.Function1<? super LayoutInflater,
            ? extends T> inflate) {
        // Package-private, so only classes in app.watchlist can extend this base.
        super(inflate);
    }

    /**
     * Lazily creates the component context using the component manager.
     */
    private void ensureContext() {

        // If the context has not been created yet...
        if (this.componentContext == null) {

            // Retrieve the component context from the context manager
            this.componentContext =
                    dagger.hilt.android.internal.managers.FragmentComponentManager
                    .createContextWrapper(super.getContext(), this);

            // Set only here, and only together with the first component context. It is computed
            // from the base context as it was at that moment.
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Retrieves the default view model provider factory, wrapped by Hilt
     *
     * @return The default view model provider factory
     */
    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands both this fragment and the inherited factory to the wrapper, so view models still
        // get the base factory's behaviour.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    /**
     * Called when the Fragment is attached to an Activity
     *
     * @param activity The activity this Fragment is attached to
     */
    @CallSuper
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        // A null wrapper means this is the first attach, which always passes the check below.
        final ContextWrapper contextWrapper = this.componentContext;

        // A later attach must reach the same Activity the wrapper was built on; otherwise this
        // reports a retained Fragment.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager
                                .findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained."
        );

        // Both attach overloads run the same setup. inject() acts only once, so a second attach
        // injects nothing.
        this.ensureContext();
        this.inject();
    }

    /**
     * Called when the Fragment is attached to a Context
     *
     * @param context The context this Fragment is attached to
     */
    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.ensureContext();
        this.inject();
    }

    /**
     * Retrieves the context for this fragment
     *
     * @return The context for this Fragment
     */
    @Nullable
    @Override
    public Context getContext() {
        // Before attach, null is returned unless an earlier ensureContext() recorded contextReady
        // as true.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }

        // Callers get the Hilt wrapper, never the base context, once a context is available.
        this.ensureContext();

        return this.componentContext;
    }

    /**
     * Returns a layout inflater cloned into the Fragment context
     * (which contains the Hilt component)
     *
     * @param savedInstanceState The saved state of this Fragment
     *
     * @return The layout inflater for this Fragment
     */
    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inherited = super.onGetLayoutInflater(savedInstanceState);
        // Cloning into the wrapper context means views inflated for this fragment see the Hilt
        // component.
        return inherited.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
                        inherited,
                        this
                )
        );
    }

    /**
     * Returns the generated component manager for this Fragment
     *
     * @return The component manager for this Fragment
     */
    @NonNull
    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {

        // If the component manager has not yet been created...
        if (this.componentManager == null) {
            // The volatile field lets the unlocked check see a fully built manager. The second
            // check under the lock keeps creation to one instance.
            synchronized (this.lock) {

                // Once again check if the component manager has already been created
                // or not in case another thread already created it
                if (this.componentManager == null) {
                    // createComponentManager() is overridable and runs at most once per fragment.
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Creates the component manager for this Fragment
     *
     * @return The component manager
     */
    @NonNull
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    /**
     * Injects the dependencies of this Fragment through the
     * generated component.  This injects only once
     */
    protected void inject() {

        // If the fields of this fragment have not yet been injected
        if (!this.injected) {

            // Mark this fragment as having been injected
            this.injected = true;

            // Retrieve the injector from the generated component
            // and inject the members of this fragment
            ((FragmentInjector) this.generatedComponent())
                    .inject((WatchlistFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Returns a reference to the generated hilt component for this instance
     *
     * @return A reference to the generated hilt component for this instance
     */
    @Override
    public final Object generatedComponent() {
        // The first call here also creates the component manager.
        return this.getComponentManager().generatedComponent();
    }
}
