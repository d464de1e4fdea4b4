/*
 * Wraps Material 3 buttons in the theme's colours: a call-to-action button that can show a
 * progress arc, a text button, and filled and outlined buttons with a plain text label. Each takes
 * its label as a string and passes onClick and modifier straight through.
 */
package ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.accentBorder
import theme.outlinedButtonColors
import theme.primaryButtonColors
import theme.textButtonColors

/**
 * The screen's main action. While [isLoading] the label gives way to a spinner.
 */
@Composable
fun FixCtaButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    enabled: Boolean = true,
) {
    // isLoading only changes the content. The button still calls onClick unless enabled is false.
    Button(onClick = onClick, modifier = modifier, enabled = enabled, colors = primaryButtonColors()) {
        if (isLoading) {
            // Material 3 1.1's indeterminate indicator was built against an older animation
            // library (it fails with compose 1.6), so a fixed three-quarter arc stands for it.
            CircularProgressIndicator(
                progress = 0.75f,
                modifier = Modifier.size(20.dp),
                color = Color.White,
                strokeWidth = 2.dp,
            )
        } else {
            Text(text = text)
        }
    }
}

@Composable
fun FixTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Same shape as FixCtaButton without the loading state, using the text button colours.
    TextButton(onClick = onClick, modifier = modifier, enabled = enabled, colors = textButtonColors()) {
        Text(text = text)
    }
}

@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Like FixCtaButton, but it has no loading content and is always enabled.
    Button(onClick = onClick, modifier = modifier, colors = primaryButtonColors()) {
        Text(text = text)
    }
}

@Composable
fun SecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The accent border replaces the outlined button's default border.
    OutlinedButton(onClick = onClick, modifier = modifier, colors = outlinedButtonColors(), border = accentBorder) {
        Text(text = text)
    }
}
