/*
 * Wraps the push notification remote sources. The activate, deactivate and list calls map every
 * remote error to DataState.Error.General and a success to the notification list carried in the
 * response. Token registration keeps the Result type instead and stores the token in the data
 * manager on success. None of these calls reads the cache, so each one calls its remote source.
 */
package app.repository

import app.data.remote.ActivatePushNotificationRemoteDataSource
import app.data.remote.DeactivatePushNotificationRemoteDataSource
import app.data.remote.GetPushNotificationsRemoteDataSource
import app.data.remote.RegisterPushNotificationTokenRemoteDataSource
import app.migration.DataRepository
import app.migration.Result
import com.velrarel.fantasyfootballfix.data.api.model.response.PushNotificationDetailsResponse
import com.velrarel.fantasyfootballfix.data.api.model.response.RemotePushNotification

class PushNotificationsRepository(
    private val getPushNotificationsRemoteDataSource: GetPushNotificationsRemoteDataSource,
    private val activatePushNotificationRemoteDataSource: ActivatePushNotificationRemoteDataSource,
    private val deactivatePushNotificationRemoteDataSource: DeactivatePushNotificationRemoteDataSource,
    private val registerPushNotificationTokenRemoteDataSource: RegisterPushNotificationTokenRemoteDataSource,
    private val dataManager: DataRepository
) {

    /**
     * Any error detail, such as the code, is dropped here, so callers only see General.
     */
    suspend fun activatePushNotification(id: Int): DataState<List<RemotePushNotification>> {
        return when (val result = activatePushNotificationRemoteDataSource.activatePushNotification(id)) {
            is Result.Error -> DataState.Error.General
            is Result.Success -> DataState.Success(result.data.pushNotifications)
        }
    }

    suspend fun deactivatePushNotification(id: Int): DataState<List<RemotePushNotification>> {
        return when (val result = deactivatePushNotificationRemoteDataSource.deactivatePushNotification(id)) {
            is Result.Error -> DataState.Error.General
            is Result.Success -> DataState.Success(result.data.pushNotifications)
        }
    }

    suspend fun getPushNotifications(): DataState<List<RemotePushNotification>> {
        return when (val result = getPushNotificationsRemoteDataSource.getPushNotifications()) {
            is Result.Error -> DataState.Error.General
            is Result.Success -> DataState.Success(result.data.pushNotifications)
        }
    }

    suspend fun registerToken(token: String): Result<PushNotificationDetailsResponse> {
        return when (val result = registerPushNotificationTokenRemoteDataSource.post(token)) {
            is Result.Success -> {
                // The token is stored only after the remote call succeeds.
                dataManager.setFcmRegistrationId(token)
                result
            }

            is Result.Error -> {
                // A 400 response is turned into a success built from the submitted token, true and
                // an empty string, and setFcmRegistrationId is not called on this path.
                if (result.code == 400) {
                    Result.Success(PushNotificationDetailsResponse(token, true, ""))
                } else {
                    // Other error codes pass through unchanged.
                    result
                }
            }
        }
    }
}
