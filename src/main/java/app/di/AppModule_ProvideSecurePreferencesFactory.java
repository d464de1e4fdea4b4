/*
 * Hands the Context to AppModule.INSTANCE.provideSecurePreferences and returns the
 * SecurePreferences it builds. A null return raises an exception rather than reaching the caller.
 */
package app.di;

import android.content.Context;
import com.securepreferences.SecurePreferences;

import dagger.internal.Preconditions;

/** Dagger's factory for AppModule.provideSecurePreferences: hands its result on, never null. */
public final class AppModule_ProvideSecurePreferencesFactory {
  public static SecurePreferences provideSecurePreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSecurePreferences(context));
  }
}
