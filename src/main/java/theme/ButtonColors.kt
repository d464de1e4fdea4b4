/*
 * Builds the button color sets and a border from the brand pink. accentColor is pink, so all three
 * sets share that hue. Outlined and text buttons keep a transparent fill whether enabled or not,
 * and when disabled only their content fades to 38% alpha.
 */
package theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Shared button colors built from the brand palette.
 */
private val accentColor = pink

/**
 * A 1 dp accent stroke. ButtonColors carries no border, so an outlined button takes this stroke
 * separately to match its content color.
 */
val accentBorder: BorderStroke = BorderStroke(1.dp, accentColor)

/**
 * Disabled outlined buttons stay transparent, and their content becomes the accent at 38% alpha.
 */
@Composable
fun outlinedButtonColors(): ButtonColors = ButtonDefaults.outlinedButtonColors(
    containerColor = Color.Transparent,
    contentColor = accentColor,
    disabledContainerColor = Color.Transparent,
    disabledContentColor = accentColor.copy(alpha = 0.38f),
)

/**
 * When disabled, the fill drops to 12% accent and the content is lightGrey at 38%, not white.
 */
@Composable
fun primaryButtonColors(): ButtonColors = ButtonDefaults.buttonColors(
    containerColor = pink,
    contentColor = Color.White,
    disabledContainerColor = pink.copy(alpha = 0.12f),
    disabledContentColor = lightGrey.copy(alpha = 0.38f),
)

/**
 * Gives the same values as outlinedButtonColors, but starts from the text-button defaults. The
 * return type is inferred as ButtonColors.
 */
@Composable
fun textButtonColors() = ButtonDefaults.textButtonColors(
    containerColor = Color.Transparent,
    contentColor = pink,
    disabledContainerColor = Color.Transparent,
    disabledContentColor = pink.copy(alpha = 0.38f),
)
