package app.network;

public final class RetrofitServiceFactory implements qg.a_2 {
  public static LoginApi proxyProvideService(xd.e_2 gson, uk.z_2 okHttpClient) {
    // Returns the LoginApi built by NetworkModule.instance.provideAuthApi, passed through
    // eg.d_2.d.
    return eg.d_2.d(NetworkModule.instance.provideAuthApi(gson, okHttpClient));
  }
}
