/*
 * Logs a user in through LoginApi with email, password and plProfile and returns the resulting
 * RemoteToken wrapped in Result. getToken delegates to requestToken and turns anything thrown into
 * Result.Error, keeping the original exception as the cause. requestToken returns Success only for
 * a successful response with a non-null body. Every other response becomes an error carrying the
 * HTTP status code and a message that parseErrorMessage reads from the error body using the
 * injected Moshi instance.
 */
package app.data.remote

import com.velrarel.fantasyfootballfix.data.api.model.remote.ErrorBody
import com.velrarel.fantasyfootballfix.data.api.model.remote.RemoteToken
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import app.migration.Result
import app.network.LoginApi
import retrofit2.Response
import java.io.IOException

class GetTokenRemoteDataSource(private val authService: LoginApi, private val moshi: Moshi) {
    suspend fun getToken(email: String, password: String, plProfile: String): Result<RemoteToken> {
        return try {
            requestToken(email, password, plProfile)
        } catch (e: Exception) {
            Result.Error(IOException("Error getting token", e))
        }
    }

    private suspend fun requestToken(
        email: String,
        password: String,
        plProfile: String
    ): Result<RemoteToken> {
        val response = authService.login(email, password, plProfile)
        // A successful status with a null body is not treated as success and falls through to the
        // error path.
        if (response.isSuccessful) {
            val token = response.body()
            if (token != null) {
                return Result.Success(token)
            }
        }
        val message = parseErrorMessage(response)
        // Unlike the other data sources here, this error also carries the status code beside the
        // message.
        return Result.Error(IOException(message), response.code())
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun parseErrorMessage(response: Response<RemoteToken>): String {
        // This default is kept when there is no error body, when it parses to null, or when its
        // message list is null or empty.
        var message = "There was an unknown error logging in. Please try again."
        val errorString = response.errorBody()?.string()
        errorString?.let {
            // Malformed JSON makes fromJson throw, and getToken's catch then reports "Error
            // getting token" instead of this message.
            val errorBody = moshi.adapter<ErrorBody>().fromJson(it)
            val errorMessages = errorBody?.errorMessages
            errorMessages?.let { errors ->
                if (errors.isNotEmpty()) {
                    // Only the first server message is used, so ["Wrong password", "Locked"]
                    // yields "Wrong password".
                    message = errors.first()
                }
            }
        }
        return message
    }
}
