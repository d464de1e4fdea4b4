/*
 * After each successful composition it clears the status and navigation bar colours on the host
 * Activity's window and asks for dark bar icons.
 */
package ui.components

import android.app.Activity
import android.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Makes the status and navigation bars see-through, with dark icons over the light screens.
 */
@Composable
fun TransparentSystemBars() {
    val view = LocalView.current
    SideEffect {
        // When the view's context is not an Activity, the window is left untouched.
        val window = (view.context as? Activity)?.window ?: return@SideEffect
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(window, view).apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }
    }
}
