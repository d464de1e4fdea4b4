/*
 * Converts a whole scale-independent pixel size to pixels with the display metrics.
 */
package app.extensions

import android.content.Context
import android.util.TypedValue

fun Int.spToPx(context: Context): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this.toFloat(),
        context.resources.displayMetrics
    )
}
