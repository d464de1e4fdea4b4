// Stand-in for the in-app messaging SDK's network call runner and API error (not served): runs a
// call and answers its value, or the error it failed with.
package app.network

import app.util.Result
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException

data class ApiError(val code: Int?, val message: String?)

object NetworkCallRunner {
    inline fun <T> call(block: () -> T): Result<T, ApiError> =
        try {
            Result.Success(block())
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            Result.Failure(ApiError(e.code(), e.message()))
        } catch (e: Exception) {
            Result.Failure(ApiError(null, e.message))
        }
}
