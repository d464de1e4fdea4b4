/*
 * Activates one push notification by id for the stored token and wraps the outcome in a Result.
 * The public method only turns thrown exceptions into an Error around an IOException, while the
 * private one sends the request and maps the response.
 */
package app.data.remote

import app.migration.DataRepository
import app.migration.Result
import app.migration.Result.Error
import app.migration.Result.Success
import com.velrarel.fantasyfootballfix.data.api.ApiService
import com.velrarel.fantasyfootballfix.data.api.model.request.ActivatePushNotification
import com.velrarel.fantasyfootballfix.data.api.model.response.RemotePushNotifications
import java.io.IOException

class ActivatePushNotificationRemoteDataSource(
    private val apiService: ApiService,
    private val dataManager: DataRepository,
) {
    suspend fun activatePushNotification(id: Int): Result<RemotePushNotifications> {
        return try {
            postPushNotification(id)
        } catch (e: Exception) {
            Error(IOException("Error activating push notification", e))
        }
    }

    private suspend fun postPushNotification(id: Int): Result<RemotePushNotifications> {

        // The token is read from dataManager on every call, not cached in this class.
        val token = dataManager.token
        val activatePushNotification = ActivatePushNotification(id)
        val response = apiService.activateNotification(token, activatePushNotification)

        if (response.isSuccessful) {
            // A successful response with a null body does not return here and falls through to the
            // Error below, so an empty 204 reply still yields Error naming code 204.
            response.body()?.let { pushNotifications ->
                return Success(pushNotifications)
            }
        }

        return Error(
            IOException("Error activating push notification ${response.code()} ${response.message()}")
        )
    }
}
