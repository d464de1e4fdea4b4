/*
 * Static entry for the ApiService variant that also takes the HTTP client, the session and the
 * token repository. A null result from NetworkModule is rejected with a NullPointerException
 * instead of being returned.
 */
package app.network;

import com.velrarel.fantasyfootballfix.data.api.ApiService;
import com.squareup.moshi.Moshi;

import app.migration.DataRepository;
import app.repository.TokenRepository;

public final class ApiServiceFactory {
  public static ApiService proxyProvideApiService(Moshi moshi, com.google.gson.Gson gson,
      okhttp3.OkHttpClient okHttpClient, DataRepository session, TokenRepository tokenRepository) {
    // Delegates to NetworkModule.INSTANCE.provideApiService with the same five arguments in the
    // same order.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        NetworkModule.INSTANCE.provideApiService(moshi, gson, okHttpClient, session, tokenRepository
        ));
  }
}
