// Stand-in for the in-app messaging SDK's close-icon shape (not served): an X of the given size,
// centred in the drawing area.
package graphics

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

fun DrawScope.closeIconPath(size: Dp): Path {
    val half = size.toPx() / 2
    val x = this.size.width / 2
    val y = this.size.height / 2
    return Path().apply {
        moveTo(x - half, y - half)
        lineTo(x + half, y + half)
        moveTo(x + half, y - half)
        lineTo(x - half, y + half)
    }
}
