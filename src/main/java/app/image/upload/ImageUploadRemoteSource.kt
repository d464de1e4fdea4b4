/*
 * Encodes a Bitmap as PNG bytes and PUTs them to a caller-supplied URL through ImageUploadService.
 * NetworkCallRunner.call wraps the request and returns a Result of Unit or ApiError.
 */
package app.image.upload

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.network.NetworkCallRunner
import app.network.ApiError
import app.util.Result

class ImageUploadRemoteSource(
    private val service: ImageUploadService,
) {
    companion object {}

    suspend fun upload(
        url: String,
        bits: Bitmap,
    ): Result<Unit, ApiError> = NetworkCallRunner.call {
        service.uploadImage(
            url,
            bits.toPngBytes().toRequestBody("image/png".toMediaType()),
        )
    }

    private fun Bitmap.toPngBytes(): ByteArray =
        ByteArrayOutputStream()
            .apply {
                // PNG is lossless, so the quality value 100 is ignored. The whole encoded image is
                // held in memory before it is sent.
                compress(Bitmap.CompressFormat.PNG, 100, this)
            }.toByteArray()
}
