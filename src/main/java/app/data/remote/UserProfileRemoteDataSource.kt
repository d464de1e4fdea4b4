/*
 * Fetches the profile belonging to the stored user token and returns it as a Result.
 * getUserProfile turns any exception from requestUserProfile into Result.Error with the original
 * as its cause. requestUserProfile succeeds only for a successful response with a non-null body.
 */
package app.data.remote

import com.velrarel.fantasyfootballfix.data.api.ApiService
import com.velrarel.fantasyfootballfix.data.api.model.response.RemoteUserProfile
import app.migration.DataRepository
import app.migration.Result
import java.io.IOException

class UserProfileRemoteDataSource(
    private val apiService: ApiService,
    private val dataManager: DataRepository
) {
    suspend fun getUserProfile(): Result<RemoteUserProfile> {
        return try {
            requestUserProfile()
        } catch (e: Exception) {
            Result.Error(IOException("Error getting user profile", e))
        }
    }

    private suspend fun requestUserProfile(): Result<RemoteUserProfile> {
        val token = dataManager.getToken()
        val response = apiService.getUserProfile(token)
        if (response.isSuccessful) {
            val userProfile = response.body()
            if (userProfile != null) {
                return Result.Success(userProfile)
            }
        }
        // Errors carry the status only in the text, e.g. a 401 yields "Error getting user profile
        // 401" followed by the reason text.
        return Result.Error(
            IOException(
                "Error getting user profile ${response.code()} ${response.message()}"
            )
        )
    }
}
