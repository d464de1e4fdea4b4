package app.network;

public final class OkHttpClientFactory {
  public static okhttp3.OkHttpClient proxyProvideOkHttpClient() {
    // Returns the okhttp3.OkHttpClient from provideOkHttpClient, the type other factories take as okHttpClient.
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient());
  }
}
