/*
 * Hilt injection base for the launcher activity. The constructor registers a context-available
 * listener, and when that fires, inject() asks a lazily built ActivityComponentManager for the
 * activity component and passes this activity, cast to LauncherActivity, to
 * LauncherActivityInjector. The default ViewModel factory is wrapped with Hilt's activity factory.
 */
package com.velrarel.fantasyfootballfix.ui;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class LauncherActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * Lock object used only by componentManager() while it creates the manager.
     */
    private final Object componentLock = new Object();
    /**
     * Volatile so that the unlocked null check in componentManager() sees a manager that is fully
     * built.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Stays false until the first inject() call, so later calls do nothing.
     */
    private boolean injected = false;

    /**
     * The constructor is package-private, so only classes in this package can extend this base.
     */
    LauncherActivityBase() {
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
        // Double-checked locking. Once the manager is set, the outer check skips the lock. The
        // inner check stops two threads that both saw null from each building a manager.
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
        // Subclasses may override this to supply another manager. It runs at most once per
        // instance, while holding componentLock.
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag is set before the component call, so a second call is ignored even if the first
        // one threw. Any subclass must be a LauncherActivity, or the cast fails.
        if (!injected) {
            injected = true;
            ((LauncherActivityInjector) generatedComponent()).injectLauncherActivity((LauncherActivity) UnsafeCasts
                    .unsafeCast(this));
        }
    }

}
