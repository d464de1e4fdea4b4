package app.di;

import app.pricing.ActivityBinder;

import dagger.internal.Preconditions;

/** Dagger's factory for AppModule.provideActivityBinder: hands its result on, never null. */
public final class AppModule_ProvideActivityBinderFactory {
  public static ActivityBinder provideActivityBinder() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideActivityBinder());
  }
}
