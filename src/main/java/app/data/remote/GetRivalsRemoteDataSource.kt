/*
 * Fetches the rivals response without any token and returns it as a Result, with thrown exceptions
 * wrapped as an error that keeps the cause.
 */
package app.data.remote

import app.migration.Result
import com.velrarel.fantasyfootballfix.data.api.ApiService
import com.velrarel.fantasyfootballfix.data.api.model.response.rivals.RivalsResponse
import java.io.IOException

class GetRivalsRemoteDataSource(
    private val apiService: ApiService
) {

    suspend fun getRivals(): Result<RivalsResponse> {
        return try {
            requestRivals()
        } catch (exception: Exception) {
            Result.Error(IOException("Error getting rivals", exception))
        }
    }

    private suspend fun requestRivals(): Result<RivalsResponse> {
        val response = apiService.getRivals()
        if (response.isSuccessful) {
            val responseBody = response.body()
            if (responseBody != null) {
                return Result.Success(responseBody)
            }
        }
        // Covers both a failed status and a successful response with a null body, and the status
        // code appears only in the message text.
        return Result.Error(IOException("Error getting rivals ${response.code()} ${response.message()}"))
    }
}
