// Stand-in for Compose Material 2 (androidx.compose.material, not served): the members the
// in-app messaging SDK's copies call, handing on to Material 3 where it does the same work.
@file:OptIn(ExperimentalMaterial3Api::class)

package androidx.compose.material

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Shapes
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    style: TextStyle = LocalTextStyle.current,
) = androidx.compose.material3.Text(
    text = text,
    modifier = modifier,
    color = color,
    fontSize = fontSize,
    fontWeight = fontWeight,
    style = style,
)

/**
 * Material 2's Surface defaults color to the theme's surface colour; this stub needs it passed in.
 */
@Composable
fun Surface(modifier: Modifier = Modifier, color: Color, content: @Composable () -> Unit) =
    androidx.compose.material3.Surface(modifier = modifier, color = color, content = content)

@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: @Composable (() -> Unit)? = null,
    singleLine: Boolean = false,
    colors: TextFieldColors,
) = androidx.compose.material3.TextField(
    value = value,
    onValueChange = onValueChange,
    label = label,
    singleLine = singleLine,
    colors = colors,
)

object TextFieldDefaults {
    @Composable
    fun textFieldColors(
        backgroundColor: Color,
        focusedIndicatorColor: Color,
        unfocusedIndicatorColor: Color,
        focusedLabelColor: Color,
        unfocusedLabelColor: Color,
    ): TextFieldColors = androidx.compose.material3.TextFieldDefaults.textFieldColors(
        containerColor = backgroundColor,
        focusedIndicatorColor = focusedIndicatorColor,
        unfocusedIndicatorColor = unfocusedIndicatorColor,
        focusedLabelColor = focusedLabelColor,
        unfocusedLabelColor = unfocusedLabelColor,
    )
}

/** Alpha for content drawn as disabled. */
object ContentAlpha {
    const val disabled = 0.38f
}

@Composable
fun ProvideTextStyle(value: TextStyle, content: @Composable () -> Unit) =
    androidx.compose.material3.ProvideTextStyle(value, content)

/** A Material 2 colour set, held as the Material 3 colour scheme it hands on to. */
class Colors internal constructor(val scheme: ColorScheme) {
    fun copy(
        background: Color = scheme.background,
        surface: Color = scheme.surface,
        onBackground: Color = scheme.onBackground,
    ) = Colors(scheme.copy(background = background, surface = surface, onBackground = onBackground))
}

/**
 * Gives Material 3's baseline light scheme, not Material 2's default light palette, so the colours
 * differ; darkColors does likewise.
 */
fun lightColors() = Colors(lightColorScheme())

fun darkColors() = Colors(darkColorScheme())

@Composable
fun MaterialTheme(colors: Colors, typography: Typography, shapes: Shapes, content: @Composable () -> Unit) =
    androidx.compose.material3.MaterialTheme(colors.scheme, shapes, typography, content)

/**
 * typography and shapes return Material 3's Typography and Shapes, with Material 3's style names
 * rather than Material 2's.
 */
object MaterialTheme {
    val typography: Typography
        @Composable get() = androidx.compose.material3.MaterialTheme.typography

    val shapes: Shapes
        @Composable get() = androidx.compose.material3.MaterialTheme.shapes
}
