package theme

import androidx.compose.ui.graphics.Color

// Brand color palette.
val deepPurple = Color(0xFF22133E)
/**
 * Accent color for button fills, text and outlines in ButtonColors.
 */
val pink = Color(0xFFFC1C5B)
private val paleBlueGrey = Color(0xFFE4EAEB)
val offWhite = Color(0xFFF4F4F6)
val lightGrey = Color(0xFFEEEEEE)
val grey = Color(0xFF9B9B9B)
val slate = Color(0xFF8B8A8F)

/**
 * The palette under one name, for callers that write ThemeColors.lightGrey.
 */
object ThemeColors {
    val deepPurple = theme.deepPurple
    val pink = theme.pink
    val offWhite = theme.offWhite
    val lightGrey = theme.lightGrey
    val grey = theme.grey
    val slate = theme.slate
}
