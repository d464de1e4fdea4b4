package app.vellario;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.v0_2;

import app.ui.base.BindingFragment;

import dagger.hilt.android.internal.managers.f_2;

import dg.b_2;

/**
 * Hilt base for VellaRioFragment: wraps the fragment context once and injects fields on attach.
 */
abstract class BaseHiltFragment<T extends h4.a_2> extends BindingFragment<T> implements b_2 {
    private ContextWrapper componentContext;
    private final Object componentLock = new Object();
    private volatile f_2 componentManager;
    private boolean hasInjectedContext;
    private boolean injected = false;

    BaseHiltFragment(eh.l_2<? super LayoutInflater, ? extends T> fragmentProvider) {
        super(fragmentProvider);
    }

    @Override
    public Context G0() {
        // Returns null before attach unless a context was already wrapped, so callers must handle
        // null.
        if (super.G0() == null && !this.hasInjectedContext) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public void B1(Activity activity) {
        super.B1(activity);
        boolean sameActivity = false;
        ContextWrapper contextWrapper = this.componentContext;
        // A repeat attach must come from the same activity as the first wrapper, or the check
        // below fails.
        if (contextWrapper == null || f_2.d(contextWrapper) == activity) {
            sameActivity = true;
        }
        dg.c_2.c(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public void C1(Context context) {
        super.C1(context);
        ensureContext();
        inject();
    }

    private void ensureContext() {
        // Wrapped only once; later attaches reuse the first wrapper.
        if (this.componentContext == null) {
            this.componentContext = f_2.b(super.G0(), this);
            this.hasInjectedContext = xf.a_2.a(super.G0());
        }
    }

    @Override
    public LayoutInflater O1(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.O1(savedInstanceState);
        return localInflater.cloneInContext(f_2.c(localInflater, this));
    }

    protected void inject() {
        // Both attach overloads call this, so the flag keeps injection to a single run.
        if (!this.injected) {
            this.injected = true;
            ((VellaRioInjector) o()).inject((VellaRioFragment) dg.d_2.a(this));
        }
    }

    @Override
    public v0_2.b_2 A() {
        return ag.a_2.b(this, super.A());
    }

    @Override
    public final Object o() {
        return getComponentManager().o();
    }

    public final f_2 getComponentManager() {
        if (this.componentManager == null) {
            // Double-checked locking; the volatile field makes the unlocked first read valid.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }
}
