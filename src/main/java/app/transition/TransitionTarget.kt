package app.transition

import android.graphics.drawable.Drawable
import coil.target.Target

/**
 * A target whose current [Drawable] a transition can start from.
 */
interface TransitionTarget : Target {

    /** The target's current drawable. */
    val drawable: Drawable?
}
