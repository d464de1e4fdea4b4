package app.network;

import com.velrarel.fantasyfootballfix.data.api.ApiService;
import com.squareup.moshi.Moshi;

import app.migration.DataRepository;
import app.repository.TokenRepository;

public final class ApiServiceFactory implements qg.a_2 {
  public static ApiService proxyProvideApiService(Moshi moshi, xd.e_2 gson,
      uk.z_2 okHttpClient, DataRepository session, TokenRepository tokenRepository) {
    // Delegates to NetworkModule.instance.provideApiService with the same five arguments in the
    // same order.
    return eg.d_2.d(
        NetworkModule.instance.provideApiService(moshi, gson, okHttpClient, session, tokenRepository
        ));
  }
}
