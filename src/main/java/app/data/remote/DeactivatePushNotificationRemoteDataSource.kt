/*
 * Deactivates one push notification by id using the stored token and wraps the outcome in a
 * Result. deactivatePushNotification only converts thrown exceptions into an Error around an
 * IOException, while deletePushNotification sends the request and maps the response.
 */
package app.data.remote

import app.migration.DataRepository
import app.migration.Result
import app.migration.Result.Error
import app.migration.Result.Success
import com.velrarel.fantasyfootballfix.data.api.ApiService
import com.velrarel.fantasyfootballfix.data.api.model.request.DeactivatePushNotification
import com.velrarel.fantasyfootballfix.data.api.model.response.RemotePushNotifications
import java.io.IOException

class DeactivatePushNotificationRemoteDataSource(
    private val apiService: ApiService,
    private val dataManager: DataRepository,
) {
    suspend fun deactivatePushNotification(id: Int): Result<RemotePushNotifications> {
        return try {
            deletePushNotification(id)
        } catch (e: Exception) {
            Error(IOException("Error deactivating push notification", e))
        }
    }

    private suspend fun deletePushNotification(id: Int): Result<RemotePushNotifications> {
        val token = dataManager.token
        val deactivatePushNotification = DeactivatePushNotification(id)
        val response = apiService.deactivateNotification(token, deactivatePushNotification)

        if (response.isSuccessful) {
            // Only a successful response with a non-null body returns Success; a failed or empty
            // one reaches the Error below, which holds the status code only in its message text.
            response.body()?.let { pushNotifications ->
                return Success(pushNotifications)
            }
        }

        return Error(
            IOException("Error deactivating push notification ${response.code()} ${response.message()}")
        )
    }
}
