package app.network;

public final class OkHttpClientFactory implements qg.a_2 {
  /**
   * The value comes from provideGson and is typed xd.e_2, as the gson parameters are elsewhere.
   */
  public static xd.e_2 proxyProvideOkHttpClient() {
    return eg.d_2.d(NetworkModule.instance.provideGson());
  }
}
