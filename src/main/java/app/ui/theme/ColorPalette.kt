/*
 * Fixed Compose color constants for the app theme, written as ARGB hex with alpha in the top byte.
 * The divider, primaryContainer and surfaceVariant colors are partly transparent.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

internal object ColorPalette {
    val surfaceLight = Color(0xFFE7ECF3)
    val onSurface = Color(0xFF0D7EF9)
    val primary = Color(0xFF5C5CFF)
    val secondary = Color(0xFF8960FF)
    val background = Color(0xFFEEEEFF)
    val divider = Color(0x50627293)
    val outline = Color(0xFF627293)
    val border = Color(0xFF242A35)
    val error = Color.Red
    val primaryContainer = Color(0x54000000)
    val surfaceVariant = Color(0x20000000)

    val tertiary = Color(0xFF7D52FF)
    val onTertiary = Color(0xFFDCE4F2)
    val accent = Color(0xFF79747E)
    val onPrimary = Color(0xFF0072D6)
    val highlight = Color(0xFFDD2270)
}
