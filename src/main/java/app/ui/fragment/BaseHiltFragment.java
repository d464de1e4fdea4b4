/*
 * A base fragment that sets up Hilt injection for view-binding price change screens. On either
 * onAttach overload, it wraps the host context in a component context and then injects once
 * through the generated component. getContext and onGetLayoutInflater hand out that wrapped
 * context. The component manager is created lazily on first use and can be shared across threads.
 */
package app.ui.fragment;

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

import androidx.viewbinding.ViewBinding;

/**
 * A fragment that requires dependency injection with Hilt.
 */
public abstract class BaseHiltFragment<T extends ViewBinding> extends PriceChangeFragment<T> implements GeneratedComponentManager {

	/**
	 * Created on the first attach and kept after that; onAttach(Activity) compares its activity
	 * against the one being attached.
	 */
	private ContextWrapper componentContext;
	/**
	 * Read from the host context when the wrapper is built; while this is false, getContext
	 * returns null once the fragment has no host context.
	 */
	private boolean getContextFixDisabled;
	/**
	 * Marked volatile so that the unlocked null check in componentManager sees a fully built
	 * manager published by another thread.
	 */
	private volatile FragmentComponentManager componentManager;
	private final Object componentManagerLock = new Object();
	/**
	 * Guards against injecting twice, since both onAttach overloads call inject.
	 */
	private boolean injected = false;

	BaseHiltFragment(final kotlin.jvm.functions.Function1<? super LayoutInflater, ? extends T> bindingFactory) {
		super(bindingFactory);
	}

	private void initializeComponentContext() {
		// Uses super.getContext() because the overridden getContext calls back into this method.
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			getContextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Hilt's factory wraps the default factory from super, which acts as its fallback.
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = componentContext;
		// A wrapper left from an earlier attach must belong to the same activity; attaching to a
		// different activity fails this check.
		Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		// On a repeat attach, this keeps the existing wrapper, and inject then does nothing.
		initializeComponentContext();
		inject();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		initializeComponentContext();
		inject();
	}

	@Override
	public Context getContext() {
		// With the fix enabled, a detached fragment reports no context instead of the old wrapper;
		// with it disabled, the existing wrapper is still returned.
		if (super.getContext() == null && !getContextFixDisabled) {
			return null;
		}
		initializeComponentContext();
		return componentContext;
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater inflater = super.onGetLayoutInflater(bundle);
		// The clone carries a wrapper, so views inflated through this inflater get a context tied
		// to this fragment's component.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	public final FragmentComponentManager componentManager() {
		// lazily created under a lock, checked twice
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
	 * Called at most once, from componentManager; a subclass can override it to supply a different
	 * manager.
	 */
	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	/**
	 * The flag is set before injecting, so an injection that throws is not retried on a later
	 * attach.
	 */
	protected void inject() {
		if (!injected) {
			injected = true;
			((AllPlayersFragmentInjector) generatedComponent()).inject(UnsafeCasts.<AllPlayersFragment>unsafeCast(this));
		}
	}

	@Override
	public final Object generatedComponent() {
		// Creates the component manager on the first call if it does not exist yet.
		return componentManager().generatedComponent();
	}
}
