/*
 * Hands out NetworkModule's Gson from a static method and throws NullPointerException if
 * provideGson returns null.
 */
package app.network;

public final class GsonFactory {
  /**
   * The value comes from provideGson and is typed com.google.gson.Gson, as the gson parameters are elsewhere.
   */
  public static com.google.gson.Gson proxyProvideGson() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGson());
  }
}
