/*
 * Serves as the base class for the push message service. It creates its dependency component
 * lazily and injects the CustomGCMService fields once, in onCreate, before the superclass's own
 * setup runs. getComponentManager builds the manager under a lock at most once, and injectOnce
 * casts the resulting component to CustomGCMServiceInjector to perform the injection.
 */
package com.velrarel.fantasyfootballfix.push_notifications;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltCustomGCMServiceBase extends FirebaseMessagingService implements GeneratedComponentManager {

  // Generated component manager. It is volatile to ensure proper publication of the generated
  // component when it is being lazily initialized (during the lock inside getComponentManager).
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * The constructor is package-private, so only classes in this package can extend this base.
   */
  HiltCustomGCMServiceBase() {}

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  private boolean injected = false;

  @Override
  public void onCreate() {
    // Injecting before super.onCreate means the fields are already set when
    // FirebaseMessagingService's own onCreate runs.
    injectOnce();
    super.onCreate();
  }

  public final ServiceComponentManager getComponentManager() {
    // This is double-checked locking. The unlocked read skips the lock once the volatile field is
    // set, and the second check inside the lock stops two threads that both saw null from creating
    // two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectOnce() {
    if (!injected) {
      // The flag is set before the inject call so that later calls return at once. The component
      // is treated as a CustomGCMServiceInjector, and this object as a CustomGCMService.
      injected = true;
      ((CustomGCMServiceInjector) generatedComponent()).inject(UnsafeCasts.<CustomGCMService>unsafeCast(this));
    }
  }
}
