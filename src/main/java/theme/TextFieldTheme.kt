/*
 * Builds TextFieldColors from the brand palette, and a caller can override each parameter. By
 * default every container and indicator is white, so on a white container the indicator line
 * cannot be seen until a caller passes another color. Text is deepPurple when focused, grey when
 * unfocused and grey at 38% when disabled. Colors without a parameter here, such as cursor, label
 * and error text, keep the TextFieldDefaults.colors values.
 */
package theme

import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Text field colors using the brand palette, with white containers and indicators.
 */
@Composable
fun textFieldColors(
    focusedTextColor: Color = deepPurple,
    unfocusedTextColor: Color = grey,
    disabledTextColor: Color = grey.copy(alpha = 0.38f),
    focusedContainerColor: Color = Color.White,
    unfocusedContainerColor: Color = Color.White,
    disabledContainerColor: Color = Color.White,
    errorContainerColor: Color = Color.White,
    focusedIndicatorColor: Color = Color.White,
    unfocusedIndicatorColor: Color = Color.White,
    disabledIndicatorColor: Color = Color.White,
): TextFieldColors = TextFieldDefaults.colors(
    focusedTextColor = focusedTextColor,
    unfocusedTextColor = unfocusedTextColor,
    disabledTextColor = disabledTextColor,
    focusedContainerColor = focusedContainerColor,
    unfocusedContainerColor = unfocusedContainerColor,
    disabledContainerColor = disabledContainerColor,
    errorContainerColor = errorContainerColor,
    focusedIndicatorColor = focusedIndicatorColor,
    unfocusedIndicatorColor = unfocusedIndicatorColor,
    disabledIndicatorColor = disabledIndicatorColor,
)

/**
 * The inner call uses named arguments that only the top-level textFieldColors accepts, so it
 * delegates to that function rather than recursing. The disabled indicator and all other colors
 * keep the top-level defaults.
 */
object TextFieldTheme {
    /**
     * The brand text field colors with the given indicator (border) colors.
     */
    @Composable
    fun textFieldColors(
        focusedBorderColor: Color = Color.White,
        unfocusedBorderColor: Color = Color.White,
    ): TextFieldColors = textFieldColors(
        focusedIndicatorColor = focusedBorderColor,
        unfocusedIndicatorColor = unfocusedBorderColor,
    )
}
