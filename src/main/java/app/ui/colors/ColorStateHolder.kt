/*
 * Keeps a Paint's color in step with a view's drawable state: a ColorStateList is set first, then
 * each updateState call resolves the color for the given state and writes it into the paint,
 * remembering that state.
 */
package app.ui.colors

import android.content.res.ColorStateList
import android.graphics.Paint

class ColorStateHolder<T : Paint>(private val paint: T) {
    private var colorStateList: ColorStateList? = null

    private var stateSet: IntArray? = null

    private fun resolveColor(defaultColor: Int): Int {
        return colorStateList?.getColorForState(stateSet, defaultColor) ?: defaultColor
    }

    init {
        paint.alpha = 255
    }

    // Applies the color for the given state; returns true if the paint color changed
    fun updateState(state: IntArray): Boolean {
        stateSet = state
        val currentColor = getCurrentColor()
        val color = paint.color
        paint.color = currentColor
        // Example: with a list whose default is red and no entry for the state, the paint becomes
        // red; with no list it becomes 0, fully transparent.
        return paint.color != color
    }

    fun getCurrentColor(): Int {
        return resolveColor(colorStateList?.defaultColor ?: 0)
    }

    fun getPaint(): T {
        return paint
    }

    fun hasStatefulColor(): Boolean {
        return colorStateList?.isStateful ?: false
    }

    /**
     * A later updateState replaces this alpha, since a Paint color carries its own alpha.
     */
    fun setAlpha(alpha: Int) {
        if (paint.alpha != alpha) {
            paint.alpha = alpha
        }
    }

    fun setColorStateList(colorStateList: ColorStateList?) {
        this.colorStateList = colorStateList
    }

    override fun toString(): String {
        return "color=#" + Integer.toHexString(paint.color) + ", state=" + stateSet + ", colorList=" + colorStateList
    }
}
