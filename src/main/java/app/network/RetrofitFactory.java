package app.network;

public final class RetrofitFactory {
  public static okhttp3.OkHttpClient proxyProvideRetrofit() {
    // Returns the okhttp3.OkHttpClient from provideOkHttpClient, the type other factories take as okHttpClient.
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient());
  }
}
