package app.network;

import com.velrarel.fantasyfootballfix.data.api.ApiService;
import com.squareup.moshi.Moshi;

public final class ApiServiceBaseFactory implements qg.a_2 {
  public static ApiService proxyProvideApiServiceBase(Moshi moshi, xd.e_2 gson) {
    // Unlike ApiServiceFactory, this needs no client, session or token repository, only Moshi and
    // gson.
    return eg.d_2.d(NetworkModule.instance.provideApiServiceNoAuth(moshi, gson));
  }
}
