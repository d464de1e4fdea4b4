/*
 * Deletes a rival by id using the stored user token and returns the server's GenericResponse.
 * deleteRival catches any exception and turns it into Result.Error with the original as its cause.
 * requestDeleteRival returns Success only for a successful response with a non-null body.
 */
package app.data.remote

import com.velrarel.fantasyfootballfix.data.api.ApiService
import com.velrarel.fantasyfootballfix.data.api.model.request.DeleteRivalRequest
import com.velrarel.fantasyfootballfix.data.api.model.response.GenericResponse
import app.migration.DataRepository
import app.migration.Result
import java.io.IOException

class RemoveRivalRemoteDataSource(private val apiService: ApiService, private val dataManager: DataRepository) {
    suspend fun deleteRival(rivalId: Int): Result<GenericResponse> {
        return try {
            requestDeleteRival(rivalId)
        } catch (e: Exception) {
            Result.Error(IOException("Error deleting rival", e))
        }
    }

    private suspend fun requestDeleteRival(rivalId: Int): Result<GenericResponse> {
        val token = dataManager.getToken()
        val deleteRivalRequest = DeleteRivalRequest(rivalId)
        // The id travels in a DeleteRivalRequest body, not in the URL, together with the token as
        // the first argument.
        val response = apiService.deleteRival(token, deleteRivalRequest)
        if (response.isSuccessful) {
            val genericResponse = response.body()
            if (genericResponse != null) {
                return Result.Success(genericResponse)
            }
        }
        // No separate status code is passed here, so callers only see it inside the message text,
        // e.g. id 7 with a 404 gives "Error deleting rival[7 404" followed by the reason text.
        return Result.Error(
            IOException(
                "Error deleting rival[$rivalId ${response.code()} ${response.message()}"
            )
        )
    }

}
