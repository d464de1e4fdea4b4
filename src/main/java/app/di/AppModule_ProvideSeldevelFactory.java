/*
 * Returns the c5.d_2 value that AppModule.INSTANCE.provideSeldevel builds from the Context; the
 * analytics tracker factory takes this type. Null throws.
 */
package app.di;

import android.content.Context;

import dagger.internal.Preconditions;

/** Dagger's factory for AppModule.provideSeldevel: hands its result on, never null. */
public final class AppModule_ProvideSeldevelFactory {
  public static c5.d_2 provideSeldevel(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSeldevel(context));
  }
}
