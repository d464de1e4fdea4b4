package app.squad.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.v0_2;

import app.ui.base.PriceChangeFragment;

import dagger.hilt.android.internal.managers.f_2;

import dg.b_2;
import dg.c_2;
import dg.d_2;

import eh.l_2;

/**
 * Base fragment that sets up the Hilt component and injects the squad fragment.
 */
abstract class HiltBaseFragment<T extends h4.a_2>
        extends PriceChangeFragment<T>
        implements b_2 {
    private ContextWrapper contextWrapper;
    private boolean hasHiltContext;
    /**
     * volatile is needed for the double-checked read in getComponentManager.
     */
    private volatile f_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltBaseFragment(
            l_2<? super LayoutInflater, ? extends T> inflate) {
        super(inflate);
    }

    /**
     * Builds the wrapper once and reuses it afterwards, so the fragment keeps a single wrapped
     * context.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.G0(), this);
            hasHiltContext = xf.a_2.a(super.G0());
        }
    }

    @Override
    public v0_2.b_2 A() {
        return ag.a_2.b(this, super.A());
    }

    @Override
    public void B1(Activity activity) {
        super.B1(activity);
        ContextWrapper wrapper = contextWrapper;
        // The condition holds only on the first attach, or when the cached wrapper belongs to this
        // same activity.
        c_2.c(
                wrapper == null || f_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public void C1(Context context) {
        super.C1(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public Context G0() {
        // Returns null only when there is no base context and hasHiltContext was never set.
        if (super.G0() == null && !hasHiltContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater O1(Bundle savedInstanceState) {
        LayoutInflater inflater = super.O1(savedInstanceState);
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    /**
     * Returns the Hilt {@link f_2} managing the component of this fragment.
     */
    public final f_2 getComponentManager() {
        // The unlocked read skips the lock once the manager exists. The locked re-check stops two
        // threads from each creating a manager.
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
     * Returns a new {@link f_2} for the fragment.
     */
    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public final Object o() {
        return getComponentManager().o();
    }

    /**
     * Injects the fragment's fields the first time it is attached.
     */
    protected void injectIfNeeded() {
        // Both attach overloads call this, and the flag makes injection happen only once.
        if (!injected) {
            injected = true;
            // Both casts assume the concrete subclass is SquadFragment. Any other subclass throws
            // ClassCastException here.
            SquadFragmentInjector injector = (SquadFragmentInjector) o();
            SquadFragment hiltFragment = (SquadFragment) d_2.a(this);
            injector.injectSquadFragment(hiltFragment);
        }
    }
}
