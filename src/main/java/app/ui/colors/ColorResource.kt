/*
 * Resolves a color resource id to a ColorStateList when asked, so resource colors that vary by
 * state keep their states.
 */
package app.ui.colors

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

class ColorResource(
    @param:ColorRes @field:ColorRes private val colorRes : Int
) : ColorSpec() {

    override fun toColorStateList(context : Context): ColorStateList? {
        return ContextCompat.getColorStateList(context, colorRes)
    }
}
