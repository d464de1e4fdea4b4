/*
 * Sets a view's scale to zero, then animates both axes to full size over 300 ms.
 */
package app.pricing

import android.view.View

/**
 * Pops a view in: it grows from nothing to full size.
 */
object ViewAnimator {

    @JvmStatic
    fun animateIn(view: View) {
        view.scaleX = 0f
        view.scaleY = 0f
        view.animate().scaleX(1f).scaleY(1f).setDuration(300L).start()
    }
}
