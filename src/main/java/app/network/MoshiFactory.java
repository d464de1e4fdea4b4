package app.network;

import com.squareup.moshi.Moshi;

public final class MoshiFactory {
  /**
   * Static access to the Moshi instance from NetworkModule.INSTANCE.provideMoshi, through
   * Preconditions.checkNotNullFromProvides.
   */
  public static Moshi proxyProvideMoshi() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMoshi());
  }
}
