/*
 * Fetches all login events for the stored token and returns them as a Result. get converts thrown
 * exceptions into an Error around an IOException, and requestAllLoginEvents maps a successful,
 * non-empty response to Success.
 */
package app.data.remote

import app.migration.DataRepository
import app.migration.Result
import app.migration.Result.Error
import app.migration.Result.Success
import com.velrarel.fantasyfootballfix.data.api.ApiService
import com.velrarel.fantasyfootballfix.data.api.model.response.EventResponse
import java.io.IOException

class GetAllLoginEventsRemoteDataSource(
    private val apiService: ApiService,
    private val dataManager: DataRepository,
) {
    suspend fun get(): Result<EventResponse> {
        return try {
            requestAllLoginEvents()
        } catch (e: Exception) {
            Error(IOException("Error getting all login events", e))
        }
    }

    private suspend fun requestAllLoginEvents(): Result<EventResponse> {
        val token = dataManager.token
        val response = apiService.getAllEventsLoginSuspend(token)

        if (response.isSuccessful) {
            response.body()?.let { eventResponse ->
                return Success(eventResponse)
            }
        }

        // Failed or bodiless responses end here with the status code both in the message and as a
        // separate argument, so a 401 reply gives an Error with code 401.
        return Error(
            IOException("Error getting all login events ${response.code()} ${response.message()}"),
            response.code()
        )
    }
}
