/*
 * Loads the squad using the token held by the repository and returns it as a Result. getSquad only
 * guards requestSquadData, so exceptions from the token lookup or the call become an error. An
 * unsuccessful or bodiless response becomes an error that also carries the status code.
 */
package app.data.remote

import app.migration.DataRepository
import app.migration.Result
import com.velrarel.fantasyfootballfix.data.api.ApiService
import com.velrarel.fantasyfootballfix.data.model.Squad
import java.io.IOException

class GetSquadRemoteDataSource(
    private val apiService: ApiService,
    private val dataManager: DataRepository
) {
    /**
     * Retrieves the squad data, wrapping any failure in an error result.
     */
    suspend fun getSquad(): Result<Squad> {
        return try {
            requestSquadData()
        } catch (exception: Exception) {
            Result.Error(IOException("Error getting squad", exception))
        }
    }

    /**
     * Requests the squad data from the server using the stored token.
     */
    private suspend fun requestSquadData(): Result<Squad> {
        // The token is read on each call, so a token changed in the repository is used on the next
        // request.
        val token = dataManager.getToken()
        val response = apiService.getSquadDataSuspend(token)
        if (response.isSuccessful) {
            val responseBody = response.body()
            if (responseBody != null) {
                return Result.Success(responseBody)
            }
        }
        // A successful status with a null body also lands here, for example a 204 yields an error
        // holding code 204.
        return Result.Error(
            IOException(
                "Error getting squad ${response.code()} ${response.message()}"
            ), response.code()
        )
    }

}
