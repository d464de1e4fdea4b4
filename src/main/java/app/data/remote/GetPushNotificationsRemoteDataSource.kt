/*
 * Fetches push notification data for the stored token and returns it as a Result.
 * getPushNotifications guards requestPushNotifications, so exceptions from reading the token or
 * from the call become an error that keeps the original cause.
 */
package app.data.remote

import app.migration.DataRepository
import app.migration.Result
import com.velrarel.fantasyfootballfix.data.api.ApiService
import com.velrarel.fantasyfootballfix.data.api.model.response.RemotePushNotifications
import java.io.IOException

class GetPushNotificationsRemoteDataSource(
    private val apiService: ApiService,
    private val dataManager: DataRepository
) {

    suspend fun getPushNotifications(): Result<RemotePushNotifications> {
        return try {
            requestPushNotifications()
        } catch (exception: Exception) {
            Result.Error(IOException("Error getting push notifications", exception))
        }
    }

    private suspend fun requestPushNotifications(): Result<RemotePushNotifications> {
        // The token is read again on every request rather than kept in this class.
        val token = dataManager.getToken()
        val response = apiService.getPushNotifications(token)
        if (response.isSuccessful) {
            val responseBody = response.body()
            if (responseBody != null) {
                return Result.Success(responseBody)
            }
        }
        // Unlike the squad and price change sources, this error gets no status code, so the code
        // shows up only in the message text.
        return Result.Error(
            IOException(
                "Error getting push notifications ${response.code()} ${response.message()}"
            )
        )
    }
}
