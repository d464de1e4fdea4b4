/*
 * Retrofit interface whose single suspend PUT sends a body to the full URL the caller passes via
 * @Url.
 */
package app.image.upload

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

interface ImageUploadService {
    @PUT
    suspend fun uploadImage(
        @Url url: String,
        @Body image: RequestBody,
    ): Unit
}
