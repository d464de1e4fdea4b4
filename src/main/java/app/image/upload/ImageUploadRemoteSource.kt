package app.image.upload

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import t5.b_2
import t5.c_2
import app.util.m_2

class ImageUploadRemoteSource(
    private val service: ImageUploadService,
) {
    companion object

    suspend fun upload(
        url: String,
        bits: Bitmap,
    ): m_2<Unit, c_2> = b_2.b {
        // The body is always labelled image/png, to match the encoding done by toPngBytes.
        service.uploadImage(
            url,
            bits.toPngBytes().toRequestBody("image/png".toMediaType()),
        )
    }

    /**
     * PNG is lossless, so the quality value of 100 has no effect on the bytes produced.
     */
    private fun Bitmap.toPngBytes(): ByteArray =
        ByteArrayOutputStream()
            .apply {
                compress(Bitmap.CompressFormat.PNG, 100, this)
            }.toByteArray()
}
