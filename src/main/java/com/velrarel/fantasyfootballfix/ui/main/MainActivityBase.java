/*
 * Hilt injection base for MainActivity on top of DrawerActivity. A context-available listener
 * added in the constructor calls inject() once, which takes the activity component from a lazily
 * built ActivityComponentManager and injects this instance as a MainActivity. The default
 * ViewModel factory is wrapped with Hilt's activity factory. The class is package-private, so it
 * can only be extended within this package.
 */
package com.velrarel.fantasyfootballfix.ui.main;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.DrawerActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class MainActivityBase extends DrawerActivity implements GeneratedComponentManagerHolder {

    /**
     * Lock held only while componentManager() creates the manager.
     */
    private final Object componentLock = new Object();
    /**
     * Volatile because componentManager() first reads it without locking.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Makes inject() a one-time operation per instance.
     */
    private boolean injected = false;

    MainActivityBase() {
        setupInjection();
    }

    private void setupInjection() {
        // Inject as soon as the activity's context becomes available.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the second null check inside the lock keeps creation to a single
        // manager.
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
    * Creates a new component manager.
    */
    protected ActivityComponentManager createComponentManager() {
        // Overridable, and called at most once per instance from inside the lock.
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag goes up before injecting, so a failed injection is not retried. The cast
        // requires a MainActivity.
        if (!injected) {
            injected = true;
            ((MainActivityInjector) generatedComponent()).injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
