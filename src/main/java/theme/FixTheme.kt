package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Root theme for every Compose surface, applying the app's shapes and typography.
 * [darkTheme] is accepted but does not change the colors.
 */
@Composable
fun FixTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // No colorScheme is passed, so the default colors apply whatever darkTheme is.
    MaterialTheme(
        shapes = shapes,
        typography = FixTypography.typography,
        content = content,
    )
}
