package theme

import androidx.compose.ui.graphics.Color

// Brand color palette.
val deepGreen = Color(0xFF22133E)
/**
 * Accent color for button fills, text and outlines in ButtonColors.
 */
val paleGreen = Color(0xFFFC1C5B)
private val amber = Color(0xFFE4EAEB)
val mint = Color(0xFFF4F4F6)
val seaGreen = Color(0xFFEEEEEE)
val ochre = Color(0xFF9B9B9B)
val slate = Color(0xFF8B8A8F)

/**
 * The palette under one name, for callers that write ThemeColors.seaGreen.
 */
object ThemeColors {
    val deepGreen = theme.deepGreen
    val paleGreen = theme.paleGreen
    val mint = theme.mint
    val seaGreen = theme.seaGreen
    val ochre = theme.ochre
    val slate = theme.slate
}
