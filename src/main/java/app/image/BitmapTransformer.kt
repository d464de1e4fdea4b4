package app.image

import android.graphics.Bitmap
import coil.size.Size

/**
 * Defines a strategy for transforming a [Bitmap].
 */
internal interface BitmapTransformer {
    /**
     * Any two transformers whose output differs should return different values here.
     */
    val cacheKey: String

    /**
     * Transform the specified [input] bitmap.
     *
     * @param input The bitmap to be transformed.
     * @param size The requested size.
     * @return The transformed bitmap.
     */
    suspend fun transform(
        input: Bitmap,
        size: Size,
    ): Bitmap
}
