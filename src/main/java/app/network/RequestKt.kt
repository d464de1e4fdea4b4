package app.network

import okhttp3.Request
import okhttp3.Response

/**
 * Number of prior responses in this response's chain; zero on the first attempt.
 **/
val Response.retryCount: Int
    get() {
        // For original, 401, retry, 401, the last response has one prior, so the count is 1.
        var retryCount = 0
        var resp: Response? = priorResponse
        while (resp != null) {
            ++retryCount
            resp = resp.priorResponse
        }
        return retryCount
    }

fun Request.withAuthorizationToken(
    token: String
): Request {
    // Replaces, rather than adds, any Authorization header.
    return newBuilder()
        .header("Authorization", token)
        .build()
}
