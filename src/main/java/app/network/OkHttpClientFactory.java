package app.network;

public final class OkHttpClientFactory {
  /**
   * The value comes from provideGson and is typed com.google.gson.Gson, as the gson parameters are elsewhere.
   */
  public static com.google.gson.Gson proxyProvideOkHttpClient() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGson());
  }
}
