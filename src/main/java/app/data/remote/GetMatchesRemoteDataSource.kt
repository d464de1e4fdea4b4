package app.data.remote

import app.migration.DataRepository
import app.migration.Result
import com.velrarel.fantasyfootballfix.data.api.ApiService
import com.velrarel.fantasyfootballfix.data.model.Match
import java.io.IOException

class GetMatchesRemoteDataSource(
    private val apiService: ApiService,
    private val dataManager: DataRepository
) {
    /**
        Retrieves the list of matches, wrapping any failure in an error result.
    */
    suspend fun get(): Result<List<Match>> {
        // Exceptions from reading the token or calling the API are returned as an error result
        // wrapping the cause, not thrown to the caller.
        return try {
            requestMatches()
        } catch (exception: Exception) {
            Result.Error(IOException("Error getting matches", exception))
        }
    }

    /**
        Requests the list of match data from the server using the stored token.
    */
    private suspend fun requestMatches(): Result<List<Match>> {
        val response = apiService.getMatchesSuspend(dataManager.getToken())
        if (response.isSuccessful) {
            val responseBody = response.body()
            // A successful response with no body, such as a 204, still falls through to the error
            // result.
            if (responseBody != null) {
                return Result.Success(responseBody)
            }
        }
        // The HTTP code is passed along. After a 2xx with a null body, it is that 2xx code.
        return Result.Error(
            IOException(
                "Error matches ${response.code()} ${response.message()}"
            ), response.code()
        )
    }
}
