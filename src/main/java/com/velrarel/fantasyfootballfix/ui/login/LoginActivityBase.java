/*
 * Hilt injection base for the login activity. It extends ComponentActivity directly rather than
 * AppCompatActivity. A context-available listener added in the constructor calls inject(), which
 * takes the component from a lazily created ActivityComponentManager and injects this activity as
 * a LoginActivityCompose. ViewModels come from Hilt's activity factory wrapped around the default
 * one.
 */
package com.velrarel.fantasyfootballfix.ui.login;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class LoginActivityBase extends ComponentActivity implements GeneratedComponentManagerHolder {

    /**
     * Guards only the first creation of componentManager.
     */
    private final Object componentLock = new Object();

    /**
     * Volatile, because componentManager() reads it once without the lock.
     */
    private volatile ActivityComponentManager componentManager;

    /**
     * Flipped on the first inject() call, so that injection happens once per instance.
     */
    private boolean injected = false;

    /**
     * Package-private, so subclasses must live in this package.
     */
    LoginActivityBase() {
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
        // If two threads both find it null, only the one that wins the lock and still sees null
        // creates the manager.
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
        // Runs at most once per instance, under componentLock, and may be overridden.
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag is set before injecting, so a throwing injector is never retried. The cast
        // requires this object to be a LoginActivityCompose.
        if (!injected) {
            injected = true;
            ((LoginActivityInjector) generatedComponent())
                    .injectLoginActivityCompose((LoginActivityCompose) UnsafeCasts.unsafeCast(this));
        }
    }

}
