/*
 * Static entry that returns NetworkModule's no-auth ApiService, throwing NullPointerException
 * rather than ever returning null.
 */
package app.network;

import com.velrarel.fantasyfootballfix.data.api.ApiService;
import com.squareup.moshi.Moshi;

public final class ApiServiceBaseFactory {
  public static ApiService proxyProvideApiServiceBase(Moshi moshi, com.google.gson.Gson gson) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiServiceNoAuth(moshi, gson));
  }
}
