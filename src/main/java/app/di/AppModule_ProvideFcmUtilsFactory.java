/*
 * Delegates to AppModule.INSTANCE.provideFcmUtils with the Context and then the
 * PushNotificationsRepository, and returns the FcmUtils. It throws when the module yields null, so
 * no caller ever receives null.
 */
package app.di;

import android.content.Context;
import app.repository.PushNotificationsRepository;
import fcm.FcmUtils;

import dagger.internal.Preconditions;

/** Dagger's factory for AppModule.provideFcmUtils: hands its result on, never null. */
public final class AppModule_ProvideFcmUtilsFactory {
  public static FcmUtils provideFcmUtils(Context context, PushNotificationsRepository pushNotificationsRepository) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFcmUtils(context, pushNotificationsRepository));
  }
}
