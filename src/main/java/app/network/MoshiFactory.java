package app.network;

import com.squareup.moshi.Moshi;

public final class MoshiFactory implements qg.a_2 {
  /**
   * Static access to the Moshi instance from NetworkModule.instance.provideMoshi, through
   * eg.d_2.d.
   */
  public static Moshi proxyProvideMoshi() {
    return eg.d_2.d(NetworkModule.instance.provideMoshi());
  }
}
