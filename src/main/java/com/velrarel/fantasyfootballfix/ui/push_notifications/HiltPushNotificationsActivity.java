/*
 * Builds one ActivityComponentManager per activity on first use and injects the activity through
 * the component it yields. The constructor registers a context-available listener, so inject runs
 * once a context exists. inject casts generatedComponent to PushNotificationsActivityInjector and
 * the activity to PushNotificationsActivity, a cast that only that concrete subclass satisfies.
 * View models come from the Hilt activity factory built over the superclass default.
 */
package com.velrarel.fantasyfootballfix.ui.push_notifications;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base class of {@link PushNotificationsActivity} that holds its
 * {@link dagger.hilt.android.internal.managers.ActivityComponentManager} and injects the activity
 * once its context is available.
 */
public abstract class HiltPushNotificationsActivity extends androidx.appcompat.app.AppCompatActivity
        implements GeneratedComponentManagerHolder {
    /**
     * Declared volatile, so a thread that passes the unlocked null check in componentManager sees
     * a fully built manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentLock = new java.lang.Object();

    private boolean injected = false;

    HiltPushNotificationsActivity() {
        setupInjection();
    }

    private void setupInjection() {
        // Injects the activity as soon as its context becomes available.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models resolve through this factory; all others fall back to the superclass
        // default factory.
        return DefaultViewModelFactories.getActivityFactory(
                HiltPushNotificationsActivity.this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the component manager of this activity, creating it on first use.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (componentManager == null) {
            // Checked again under the lock, so two threads that both saw null build only one
            // manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the {@link dagger.hilt.android.internal.managers.ActivityComponentManager} for this activity.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before the injector call, so a repeated inject call returns without injecting
            // twice.
            injected = true;
            ((PushNotificationsActivityInjector) generatedComponent())
                    .injectActivity((PushNotificationsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
