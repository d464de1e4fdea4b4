/*
 * Wraps one fixed ARGB color; its ColorStateList gives that color for every state and never uses
 * the Context.
 */
package app.ui.colors

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorInt

class ColorValue(
    @param:ColorInt @field:ColorInt private val color : Int
) : ColorSpec() {

    override fun toColorStateList(context : Context): ColorStateList {
        return ColorStateList.valueOf(color)
    }
}
