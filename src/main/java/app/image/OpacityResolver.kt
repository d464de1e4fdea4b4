package app.image

import android.graphics.Canvas

/**
 * Strategy that determines the [Opacity] for a [Canvas].
 */
internal fun interface OpacityResolver {
    /**
     * Declared as a fun interface, so a lambda can serve as the resolver.
     */
    fun resolveOpacity(canvas: Canvas): Opacity
}
