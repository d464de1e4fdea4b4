/*
 * Returns AppModule's NetworkUtils for the Context; the data service factory also takes this
 * connectivity type. A null result throws.
 */
package app.di;

import android.content.Context;
import app.pricing.NetworkUtils;

import dagger.internal.Preconditions;

/** Dagger's factory for AppModule.provideNetworkUtils: hands its result on, never null. */
public final class AppModule_ProvideNetworkUtilsFactory {
  public static NetworkUtils provideNetworkUtils(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNetworkUtils(context));
  }
}
