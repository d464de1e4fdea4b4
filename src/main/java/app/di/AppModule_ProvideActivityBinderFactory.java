/*
 * Takes no arguments and gets the Bus from the AppModule singleton. A null return throws instead
 * of reaching the caller.
 */
package app.di;

import com.squareup.otto.Bus;

import dagger.internal.Preconditions;

/** Dagger's factory for AppModule.provideActivityBinder: hands its result on, never null. */
public final class AppModule_ProvideActivityBinderFactory {
  public static Bus provideActivityBinder() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideActivityBinder());
  }
}
