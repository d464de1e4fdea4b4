/*
 * Registers a device push token with the backend on behalf of the user whose auth token is stored
 * in DataRepository. post wraps registerPushNotificationToken and turns any thrown exception into
 * Result.Error with the original as its cause. The private method reads the stored token and posts
 * a PushNotificationRequestKotlin built from the push token and true. It succeeds only when the
 * response is successful and has a non-null body.
 */
package app.data.remote

import com.velrarel.fantasyfootballfix.data.api.ApiService
import com.velrarel.fantasyfootballfix.data.api.model.request.PushNotificationRequestKotlin
import com.velrarel.fantasyfootballfix.data.api.model.response.PushNotificationDetailsResponse
import app.migration.DataRepository
import app.migration.Result
import java.io.IOException

class RegisterPushNotificationTokenRemoteDataSource(
    private val apiService: ApiService,
    private val dataManager: DataRepository
) {
    suspend fun post(token: String): Result<PushNotificationDetailsResponse> {
        return try {
            registerPushNotificationToken(token)
        } catch (e: Exception) {
            Result.Error(IOException("Error registering push notification token", e))
        }
    }

    private suspend fun registerPushNotificationToken(token: String): Result<PushNotificationDetailsResponse> {
        // The user token is read on every call and inside post's try, so a failure reading it also
        // ends as Result.Error.
        val userToken = dataManager.getToken()
        val pushNotificationRequest = PushNotificationRequestKotlin(token, true)
        val response =
            apiService.registerForPushNotificationsSuspend(userToken, pushNotificationRequest)
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                return Result.Success(body)
            }
        }
        // The status appears both in the text and as a separate code, e.g. a 500 gives "Error
        // registering push notification token 500" followed by the reason text.
        return Result.Error(
            IOException(
                "Error registering push notification token ${response.code()} ${response.message()}"
            ), response.code()
        )
    }
}
