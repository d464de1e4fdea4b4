/*
 * OkHttp calls authenticate on a 401. Returning a request resends it, and returning null hands the
 * failed response back to the caller.
 */
package app.network

import app.repository.TokenRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Re-signs a rejected request with a freshly fetched token,
 * giving up once the request has been retried more than twice.
 **/
class TokenRefreshAuthenticator(
    private val tokenRepository: TokenRepository
): Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // Example: the first 401 has a count of 0 and is re-signed. Re-signed attempts with counts
        // 1 and 2 are also re-signed, and the response with count 3 stops.
        return if (response.retryCount > 2) {
            null
        } else {
            createSignedRequest(response)
        }
    }

    private fun createSignedRequest(response: Response): Request? {
        var signedRequest: Request? = null
        try {
            // authenticate must return synchronously on an OkHttp thread, so it blocks here on the
            // suspend call.
            val token = runBlocking(Dispatchers.IO) {
                tokenRepository.getToken(forceRefresh = true)
            }
            signedRequest = response.request.withAuthorizationToken(token)
        } catch(e: Throwable) {
            timber.log.Timber.e(e, "Failed to re-sign request")
        }
        return signedRequest
    }
}
