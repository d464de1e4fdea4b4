package app.network;

public final class RetrofitServiceFactory {
  public static LoginApi proxyProvideService(com.google.gson.Gson gson, okhttp3.OkHttpClient okHttpClient) {
    // Returns the LoginApi built by NetworkModule.INSTANCE.provideAuthApi, passed through
    // Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthApi(gson, okHttpClient));
  }
}
