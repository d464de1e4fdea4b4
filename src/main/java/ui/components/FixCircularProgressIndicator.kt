/*
 * Wraps Material3's CircularProgressIndicator with a white indicator on a transparent track,
 * keeping the library's default stroke width and indeterminate cap.
 */
package ui.components

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp

@Composable
fun FixCircularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = Color.White,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
    trackColor: Color = Color.Transparent,
    strokeCap: StrokeCap = ProgressIndicatorDefaults.CircularIndeterminateStrokeCap
) {
    // No progress value is passed, so the indicator always spins in its indeterminate form.
    CircularProgressIndicator(
        modifier,
        color,
        strokeWidth,
        trackColor = trackColor,
        strokeCap = strokeCap
    )
}
