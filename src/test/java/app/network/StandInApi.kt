package app.network

import apistub.ApiStubServer
import app.data.remote.GetTokenRemoteDataSource
import app.migration.DataRepository
import app.pricing.PreferenceStore
import app.repository.TokenRepository
import com.securepreferences.SecurePreferences
import com.velrarel.fantasyfootballfix.data.api.ApiService
import io.realm.Realm
import io.realm.RealmConfiguration
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import java.util.UUID
import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/** The app's network stack as NetworkModule builds it, pointed at the API stand-in on loopback. */
class StandInApi {
    val server: ApiStubServer = ApiStubServer.start()
    /** Paths of the requests that reached the server, relative to the base URL. */
    val paths = CopyOnWriteArrayList<String>()
    val data: DataRepository
    val tokens: TokenRepository
    val api: ApiService

    init {
        System.setProperty("api.base.url", server.baseUrl())
        val context = RuntimeEnvironment.getApplication()
        Realm.init(context)
        // A random name gives each instance an empty file, opened at version 7 with no migration.
        val realm = Realm.getInstance(RealmConfiguration.Builder().name("api-${UUID.randomUUID()}").schemaVersion(7).build())
        data = DataRepository(realm, PreferenceStore(context), SecurePreferences(context, "Fantasy Football Fix", null))
        // Calls run on the calling (main) thread, as the bus wants, instead of OkHttp's pool.
        val client = OkHttpClient.Builder()
            .dispatcher(Dispatcher(SameThread()))
            .addNetworkInterceptor { chain ->
                paths += chain.request().url.encodedPath.removePrefix("/api/")
                chain.proceed(chain.request())
            }
            .build()
        val moshi = NetworkModule.provideMoshi()
        val gson = NetworkModule.provideGson()
        tokens = TokenRepository(GetTokenRemoteDataSource(NetworkModule.provideAuthApi(gson, client), moshi), data)
        api = NetworkModule.provideApiService(moshi, gson, client, data, tokens)
    }

    fun stop() {
        server.stop()
        System.clearProperty("api.base.url")
    }

    /**
     * OkHttp's Dispatcher hands async calls to this executor, which runs each one at once on the
     * caller's thread. It never reports being shut down, so calls keep being accepted.
     */
    private class SameThread : AbstractExecutorService() {
        override fun execute(command: Runnable) = command.run()
        override fun shutdown() {}
        override fun shutdownNow(): List<Runnable> = emptyList()
        override fun isShutdown() = false
        override fun isTerminated() = false
        override fun awaitTermination(timeout: Long, unit: TimeUnit) = true
    }

    companion object {
        const val ANN = "ann@example.com"
        const val PASSWORD = "goal-line"
    }
}
