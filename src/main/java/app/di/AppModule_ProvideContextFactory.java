/*
 * Turns the Application into a Context through AppModule.INSTANCE.provideContext. Several
 * factories in this package take a parameter of that type. A null result throws.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Preconditions;

/** Dagger's factory for AppModule.provideContext: hands its result on, never null. */
public final class AppModule_ProvideContextFactory {
  public static Context provideContext(Application application) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContext(application));
  }
}
