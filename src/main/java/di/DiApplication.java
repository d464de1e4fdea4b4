/*
 * Owns the application's single ApplicationComponentManager. generatedComponent hands out the
 * component the manager builds, and inject casts that component to ReleaseApplicationInjector to
 * fill the application's fields.
 */
package di;

import androidx.annotation.CallSuper;

import app.di.DaggerAppComponent;
import com.velrarel.fantasyfootballfix.application.BaseApplication;
import com.velrarel.fantasyfootballfix.application.ReleaseApplication;
import com.velrarel.fantasyfootballfix.application.ReleaseApplicationInjector;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for the application: holds the application component and injects the application
 * before BaseApplication.onCreate uses the injected fields. Only ReleaseApplication may extend it.
 */
public abstract class DiApplication extends BaseApplication implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // Run by the manager when the component is first needed; the application itself is bound as
      // the application context.
      return DaggerAppComponent.builder()
          .applicationContextModule(new ApplicationContextModule(DiApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Subclasses that override onCreate must call super, as CallSuper marks, or injection is
    // skipped.
    inject();
    super.onCreate();
  }

  protected void inject() {
    if (!injected) {
      // Set first, so any later inject call does nothing.
      injected = true;
      ((ReleaseApplicationInjector) generatedComponent()).injectReleaseApplication(UnsafeCasts.<ReleaseApplication>unsafeCast(this));
    }
  }
}
