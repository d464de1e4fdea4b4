/*
 * Wraps Compose content in a MaterialTheme whose colors follow the system dark setting.
 * Background, surface and onBackground are transparent in both modes, and typography and shapes
 * come from the enclosing theme.
 */
package app.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Top-level theme provider. Detects the system appearance (dark/light) and
 * wraps [content] in a [MaterialTheme] with colors matching that mode.
 */
@Composable
fun SeldevelTheme(content: @Composable () -> Unit) {
    // Read during composition, so a system mode change recomposes with the other scheme.
    val isDark = isSystemInDarkTheme()
    // Nothing remembers the result, so a fresh Colors is built on each recomposition of this
    // function.
    val colorScheme = buildColors(isDark)
    // Typography and shapes pass through from the enclosing MaterialTheme unchanged; only colors
    // are replaced.
    MaterialTheme(colorScheme, MaterialTheme.typography, MaterialTheme.shapes, content)
}

/**
 * Builds the [Colors] for the given dark/light mode.
 *
 * Dark mode base is [darkColors], light mode base is [lightColors];
 * background, surface and onBackground are then overridden via `copy()`.
 */
private fun buildColors(isDark: Boolean): Colors {
    // Both branches set the same three slots to Color.Transparent. The two schemes therefore
    // differ only in the slots left at their defaults, such as primary.
    return if (isDark) {
        // copy() keeps every other slot, such as primary and error, at the Material default for
        // this mode.
        darkColors().copy(
            background = Color.Transparent,
            surface = Color.Transparent,
            onBackground = Color.Transparent
        )
    } else {
        lightColors().copy(
            background = Color.Transparent,
            surface = Color.Transparent,
            onBackground = Color.Transparent
        )
    }
}
