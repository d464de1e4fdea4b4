/*
 * Sends an add-rival request for fplId with the stored token and returns the response body as a
 * Result. Thrown exceptions become an Error around an IOException with no status code, while
 * failed or empty responses become an Error that also carries the status code.
 */
package app.data.remote

import app.migration.DataRepository
import app.migration.Result
import app.migration.Result.Error
import app.migration.Result.Success
import com.velrarel.fantasyfootballfix.data.api.ApiService
import com.velrarel.fantasyfootballfix.data.api.model.request.AddRivalRequest
import com.velrarel.fantasyfootballfix.data.api.model.response.rivals.RivalsResponse
import java.io.IOException

class AddRivalRemoteSource(
    private val apiService: ApiService,
    private val dataManager: DataRepository
) {
    suspend fun addRival(fplId: Int): Result<RivalsResponse> {
        return try {
            requestAddRival(fplId)
        } catch (e: Exception) {
            Error(IOException("Error adding rival", e))
        }
    }

    private suspend fun requestAddRival(fplId: Int): Result<RivalsResponse> {
        val token = dataManager.token
        val addRivalRequest = AddRivalRequest(fplId)
        val response = apiService.addRival(token, addRivalRequest)

        if (response.isSuccessful) {
            val rivalsResponse = response.body()
            if (rivalsResponse != null) {
                return Success(rivalsResponse)
            }
        }

        // Unlike the catch path, the status code is passed as a second argument, so a 409 reply
        // ends here with 409 both in the text and in that argument.
        return Error(
            IOException("Error adding rival ${response.code()} ${response.message()}"),
            response.code()
        )
    }

}
