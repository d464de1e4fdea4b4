/*
 * Gives every Material 3 shape size one zero-radius shape, so components themed with these shapes
 * draw square corners.
 */
package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

// Square corners for every Material 3 shape size.
private val cornerSize = RoundedCornerShape(0.dp)
val shapes = Shapes(
    extraSmall = cornerSize,
    small = cornerSize,
    medium = cornerSize,
    large = cornerSize,
    extraLarge = cornerSize,
)
