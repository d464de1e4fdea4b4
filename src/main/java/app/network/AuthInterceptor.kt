/*
 * Puts the token from DataRepository into the Authorization header of every outgoing request,
 * replacing any value already there.
 */
package app.network

import app.migration.DataRepository
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor(private val dataManager: DataRepository) : Interceptor {

    private fun Request.addAuthHeader(): Request {
        // The token is read for each request, so a newly stored token applies at once.
        val token = dataManager.getToken()
        return this
            .newBuilder()
            .header("Authorization", token!!)
            .build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request().addAuthHeader())
    }
}
