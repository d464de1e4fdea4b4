/*
 * Builds the OkHttp client, Gson, Moshi, two repositories and three Retrofit services. The
 * authenticated ApiService adds token signing and refresh to the shared client. The
 * unauthenticated one uses Retrofit's default client, and LoginApi uses the bare shared client
 * with Gson only. The base URL and callback setting are read from system properties each time a
 * service is built.
 */
package app.network

import app.migration.DataRepository
import com.squareup.otto.Bus
import app.repository.TokenRepository
import com.velrarel.fantasyfootballfix.data.api.ApiService
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.squareup.moshi.Moshi
import io.realm.RealmObject
import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

object NetworkModule {

    /** The API's address; the system property api.base.url points it elsewhere (the stub server). */
    private val baseUrl get() = System.getProperty("api.base.url", "https://api.example/api/")

    /**
     * On a phone Retrofit calls back on the main thread, where the bus takes posts; on a JVM host it
     * calls back on OkHttp's threads, so the system property api.callbacks.main asks for the main
     * looper there too.
     */
    private fun Retrofit.Builder.callbacks() = apply {
        // Any value of the property, even an empty one, turns this on. Handler.post queues each
        // callback on the main thread.
        if (System.getProperty("api.callbacks.main") != null) callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
    }


    /**
     * This client has no interceptors of its own. newBuilder in provideApiService leaves this
     * instance unchanged, so provideAuthApi still gets the bare client.
     */
    fun provideOkHttpClient() : OkHttpClient {
        return OkHttpClient.Builder()
            .build()
    }

    fun provideContentRepository(apiService: ApiService, bus: Bus, dataManager: DataRepository) : ContentRepository {
        return ContentRepository(apiService, bus, dataManager)
    }

    fun provideSyncRepository(apiService: ApiService, bus: Bus, dataManager: DataRepository) : SyncRepository {
        return SyncRepository(apiService, bus, dataManager)
    }


    /**
     * The exclusion applies to serialization only, so RealmObject fields are still read when parsing
     * responses.
     */
    fun provideGson() : Gson {
        return GsonBuilder()
            .addSerializationExclusionStrategy(RealmExclusionStrategy())
            .create()
    }

    fun provideMoshi() : Moshi {
        return Moshi.Builder().build()
    }

    fun provideApiService(
        moshi: Moshi,
        gson: Gson,
        okHttpClient: OkHttpClient,
        dataManager: DataRepository,
        tokenRepository: TokenRepository
    ): ApiService {
        // Order matters because Retrofit asks each factory in turn. Gson accepts any type, so it
        // must come after the Moshi wrapper or it would also handle MoshiOnly methods. The
        // interceptor signs every request, and the authenticator is consulted only on a 401.
        return Retrofit.Builder()
            .baseUrl(baseUrl).callbacks()
            .addConverterFactory(
                MarkedMoshiConverterFactory(
                    MoshiConverterFactory.create(moshi)
                )
            )
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(
                okHttpClient
                    .newBuilder()
                    .addInterceptor(AuthInterceptor(dataManager))
                    .authenticator(TokenRefreshAuthenticator(tokenRepository))
                    .build()
            )
            .build()
            .create(ApiService::class.java)
    }
    /**
     * No client is set, so Retrofit builds a default OkHttpClient with no Authorization header and
     * no token refresh.
     */
    fun provideApiServiceNoAuth(moshi: Moshi, gson: Gson): ApiService {
        return Retrofit.Builder()
            .baseUrl(baseUrl).callbacks()
            .addConverterFactory(
                MarkedMoshiConverterFactory(
                    MoshiConverterFactory.create(moshi)
                )
            )
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(ApiService::class.java)
    }

    /**
     * Without the Moshi factory, any MoshiOnly mark on LoginApi would be ignored and Gson converts
     * everything.
     */
    fun provideAuthApi(gson: Gson, okHttpClient: OkHttpClient): LoginApi {
        return Retrofit.Builder()
            .baseUrl(baseUrl).callbacks()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
            .create(LoginApi::class.java)
    }

    class RealmExclusionStrategy : ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes): Boolean {
            // declaredClass is the field's declared type, so only fields typed exactly as
            // RealmObject are skipped. Fields typed as a subclass are still written.
            return f.declaredClass == RealmObject::class.java
        }

        override fun shouldSkipClass(clazz: Class<*>): Boolean {
            return false
        }


    }
}
