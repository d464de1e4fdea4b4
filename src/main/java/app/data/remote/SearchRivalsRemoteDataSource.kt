/*
 * Searches rivals by a free-text term using the stored user token and returns the matching list.
 * searchRivals wraps requestSearchRivals and converts failures into Result.Error, but lets
 * coroutine cancellation pass through unchanged. Success needs a successful response with a
 * non-null body.
 */
package app.data.remote

import com.velrarel.fantasyfootballfix.data.api.ApiService
import com.velrarel.fantasyfootballfix.data.api.model.response.rivals.RemoteSearchRival
import app.migration.DataRepository
import app.migration.Result
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class SearchRivalsRemoteDataSource(private val apiService: ApiService, private val dataManager: DataRepository) {
    /**
     * Exceptions are wrapped into Result.Error with the original as the cause; a cancelled search
     * stays cancelled.
     */
    suspend fun searchRivals(searchTerm: String): Result<List<RemoteSearchRival>> {
        return try {
            requestSearchRivals(searchTerm)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Error(IOException("Error searching rivals", e))
        }
    }

    private suspend fun requestSearchRivals(searchTerm: String): Result<List<RemoteSearchRival>> {
        val token = dataManager.getToken()
        // The term is sent as given, with no trimming or empty check here, so an empty string
        // still reaches the server.
        val response = apiService.searchRivals(token, searchTerm)
        if (response.isSuccessful) {
            val searchRivalsResponse = response.body()
            // An empty list counts as a successful search. Only a null body is an error.
            if (searchRivalsResponse != null) {
                return Result.Success(searchRivalsResponse)
            }
        }
        // The status code is only inside the message text, not passed as a separate value.
        return Result.Error(
            IOException(
                "Error searching rivals ${response.code()} ${response.message()}"
            )
        )
    }
}
