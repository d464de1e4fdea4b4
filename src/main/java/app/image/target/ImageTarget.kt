/*
 * Three Drawable callbacks with empty default bodies, so implementers override only the ones they
 * need.
 */
package app.image.target

import android.graphics.drawable.Drawable

interface ImageTarget {
    fun onStart(placeholder: Drawable?) {}
    fun onError(error: Drawable?) {}
    fun onClear(error: Drawable?) {}
}
