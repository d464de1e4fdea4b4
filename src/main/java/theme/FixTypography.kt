/*
 * Builds three text styles and puts them into a Material 3 Typography that leaves every other slot
 * at its default. styles() offers two further styles that have no Typography slot.
 */
package theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The app's text styles over the Material 3 defaults: titles bold in deep green, small text in
 * slate.
 */
object FixTypography {
    val titleLarge = TextStyle(fontSize = 22.sp, lineHeight = 28.sp, fontWeight = FontWeight.Bold, color = deepPurple)
    val headlineSmall = TextStyle(fontSize = 24.sp, lineHeight = 32.sp, fontWeight = FontWeight.Bold, color = deepPurple)
    val bodySmall = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, color = slate)

    val typography = Typography(
        titleLarge = titleLarge,
        headlineSmall = headlineSmall,
        bodySmall = bodySmall,
    )

    /**
     * Holds the extra styles that Typography has no slot for; they are read at composition through
     * styles().
     */
    class Styles(
        /** Under a field in error: the accent colour. */
        val errorText: TextStyle,
        val captionText: TextStyle,
    )

    /**
     * Each call builds new styles. errorText keeps bodySmall's 12sp size and 16sp line height and
     * only swaps the colour to pink.
     */
    @Composable
    fun styles() = Styles(
        errorText = bodySmall.copy(color = pink),
        captionText = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, color = slate),
    )
}
