/*
 * An item animator with change animations turned off, so an updated item is rebound in its holder
 * instead of cross-faded.
 */
package app.pricing

import androidx.recyclerview.widget.DefaultItemAnimator

class NoChangeAnimationItemAnimator: DefaultItemAnimator() {
    /**
     * Applied in init, so each instance starts with the option off.
     */
    init {
        // Switches off the base class option set through supportsChangeAnimations.
        supportsChangeAnimations = false
    }
}
