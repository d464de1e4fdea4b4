/*
 * Describes a color either as a fixed ARGB value or as a resource id, and turns either one into a
 * ColorStateList once a Context is available.
 */
package app.ui.colors

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

sealed class ColorSpec {

    abstract fun toColorStateList(context : Context): ColorStateList?

    companion object ColorSpecFactory {

        fun ofColor(@ColorInt colorInt : Int): ColorSpec {
            return ColorValue(colorInt)
        }

        fun ofResource(@ColorRes colorRes : Int): ColorSpec {
            return ColorResource(colorRes)
        }
    }
}
