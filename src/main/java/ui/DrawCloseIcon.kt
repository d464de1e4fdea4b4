/*
 * Implements the draw function type as one object, so the same instance can be handed to
 * drawBehind without a new lambda each time. invoke passes the scope to a helper that draws inside
 * it.
 */
package ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import graphics.closeIconPath

/**
 * Paints the 16dp close icon path with a black stroke, as a drawBehind lambda.
 */
internal object DrawCloseIcon : (DrawScope) -> Unit {
    override fun invoke(drawBehind: DrawScope) {
        drawCloseIcon(drawBehind)
    }

    private fun drawCloseIcon(drawBehind: DrawScope) = with(drawBehind) {
        // The stroke width becomes pixels at draw time, following screen density.
        drawPath(
            path = closeIconPath(16.dp),
            color = Color.Black,
            style = Stroke(width = 1.5.dp.toPx())
        )
    }
}
