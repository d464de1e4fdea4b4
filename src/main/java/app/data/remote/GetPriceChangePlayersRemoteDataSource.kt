/*
 * Fetches the players whose prices have changed and returns them as a Result. get guards
 * requestPriceChangePlayers, so any thrown exception becomes an error that keeps the original
 * cause, while the request itself turns a failed or bodiless response into an error.
 */
package app.data.remote

import app.migration.Result
import com.velrarel.fantasyfootballfix.data.api.ApiService
import com.velrarel.fantasyfootballfix.data.model.PriceChangePlayer
import java.io.IOException

class GetPriceChangePlayersRemoteDataSource(
    private val apiService: ApiService
) {

    suspend fun get(): Result<List<PriceChangePlayer>> {
        return try {
            requestPriceChangePlayers()
        } catch (exception: Exception) {
            Result.Error(IOException("Error getting price change players", exception))
        }
    }

    private suspend fun requestPriceChangePlayers(): Result<List<PriceChangePlayer>> {
        val response = apiService.getPriceChangePlayers()
        if (response.isSuccessful) {
            val responseBody = response.body()
            if (responseBody != null) {
                return Result.Success(responseBody)
            }
        }
        // Reached on a failed status or a null body, and the status code is passed along, so a 204
        // with no body gives an error holding 204.
        return Result.Error(
            IOException(
                "Error getting price change players ${response.code()} ${response.message()}"
            ), response.code()
        )
    }

}
