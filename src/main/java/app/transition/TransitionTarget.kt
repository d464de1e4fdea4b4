package app.transition

import android.graphics.drawable.Drawable
import app.image.target.a_2

/**
 * A target whose current [Drawable] a transition can start from.
 */
interface TransitionTarget : a_2 {

    /** The target's current drawable. */
    val drawable: Drawable?
}
