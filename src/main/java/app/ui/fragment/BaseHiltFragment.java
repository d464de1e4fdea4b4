package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dg.b_2;
import dg.c_2;
import dg.d_2;

import h4.a_2;

/**
 * A fragment that requires dependency injection with Hilt.
 */
public abstract class BaseHiltFragment<T extends a_2> extends BaseFragment<T> implements b_2 {

	private ContextWrapper componentContext;
	private boolean getContextFixDisabled;
	/**
	 * volatile lets the double-checked lock in componentManager publish a fully built manager to
	 * other threads.
	 */
	private volatile FragmentComponentManager componentManager;
	private final Object componentManagerLock = new Object();
	/**
	 * Guards against injecting twice, since both B1 and C1 call inject.
	 */
	private boolean injected = false;

	BaseHiltFragment(final eh.l_2<? super LayoutInflater, ? extends T> bindingFactory) {
		super(bindingFactory);
	}

	private void initializeComponentContext() {
		// Uses super.G0() because the overridden G0 calls back into this method.
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.G0(), this);
			getContextFixDisabled = xf.a_2.a(super.G0());
		}
	}

	@Override
	public ViewModelProvider.Factory A() {
		return ag.a_2.b(this, super.A());
	}

	@Override
	public void B1(Activity activity) {
		super.B1(activity);
		ContextWrapper wrapper = componentContext;
		// Re-attaching to a different activity fails this check, because the wrapper already holds
		// the first one.
		c_2.c(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initializeComponentContext();
		inject();
	}

	@Override
	public void C1(Context context) {
		super.C1(context);
		initializeComponentContext();
		inject();
	}

	@Override
	public Context G0() {
		// A null base context yields null unless getContextFixDisabled is true. In that case the
		// wrapper is returned.
		if (super.G0() == null && !getContextFixDisabled) {
			return null;
		}
		initializeComponentContext();
		return componentContext;
	}

	@Override
	public LayoutInflater O1(Bundle bundle) {
		LayoutInflater inflater = super.O1(bundle);
		// Views inflated through this inflater see the component wrapper as their context.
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

	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	protected void inject() {
		if (!injected) {
			// Set before the call, so a re-entrant call is skipped. If injection throws, it is not
			// retried.
			injected = true;
			((FragmentInjector) o()).inject((AllPlayersFragment) d_2.a(this));
		}
	}

	@Override
	public final Object o() {
		// The first call creates the component manager.
		return componentManager().o();
	}
}
