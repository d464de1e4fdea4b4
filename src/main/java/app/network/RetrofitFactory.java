package app.network;

public final class RetrofitFactory implements qg.a_2 {
  public static uk.z_2 proxyProvideRetrofit() {
    // Returns the uk.z_2 from provideOkHttpClient, the type other factories take as okHttpClient.
    return eg.d_2.d(NetworkModule.instance.provideOkHttpClient());
  }
}
