/*
 * Gets the PreferenceStore for the given Context from AppModule.INSTANCE.providePreferenceStore
 * and returns it unchanged. It fails with an exception if the module returns null.
 */
package app.di;

import android.content.Context;
import app.pricing.PreferenceStore;

import dagger.internal.Preconditions;

/** Dagger's factory for AppModule.providePreferenceStore: hands its result on, never null. */
public final class AppModule_ProvidePreferenceStoreFactory {
  public static PreferenceStore providePreferenceStore(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePreferenceStore(context));
  }
}
