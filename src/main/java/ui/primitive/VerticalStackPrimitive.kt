/*
 * Draws a Step.Container as a vertical column. Its children are spaced and centred vertically and
 * aligned horizontally from the container's style. Each child is drawn through render inside a
 * stack scope and a default text style, both derived from the container.
 */
package ui.primitive

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import model.Step
import styling.StyleColor
import styling.TextStyle
import ui.composables.LocalStackScope
import ui.composables.StackScope
import ui.extensions.getHorizontalAlignment
import ui.extensions.getTextStyle
import java.util.UUID

// Sample content: a greeting, a gradient button and a farewell
private val previewScreens = arrayListOf<Step>(
    Step.Text(
        key = UUID.randomUUID(),
        spans = arrayListOf(
            Step.TextBlock("👋 Welcome!")
        )
    ),
    Step.Section(
        key = UUID.randomUUID(),
        style = TextStyle(
            paddingLeading = 18.0,
            paddingTop = 8.0,
            paddingTrailing = 18.0,
            paddingBottom = 8.0,
            cornerRadius = 6.0,
            backgroundGradient = arrayListOf(
                StyleColor(0xFF5C5CFF, 0xFF5C5CFF),
                StyleColor(0xFF8960FF, 0xFF8960FF)
            )
        ),
        content = Step.Text(
            key = UUID.randomUUID(),
            style = TextStyle(foregroundColor = StyleColor(0xFFFFFFFF, 0xFFFFFFFF), fontSize = 17.0),
            spans = arrayListOf(
                Step.TextBlock("Button 1", TextStyle(foregroundColor = StyleColor(0xFFFFFFFF, 0xFFFFFFFF), fontSize = 17.0))
            )
        )
    ),
    Step.Text(
        key = UUID.randomUUID(),
        spans = arrayListOf(
            Step.TextBlock("BYE! 🦖")
        )
    )
)

/**
 * The caller's modifier goes straight to the Column, so size and padding come from the parent.
 */
@Composable fun Step.Container.Compose(modifier: Modifier) {
    // spacedBy puts spacing dp between neighbouring children: three children with spacing 8 get
    // two 8 dp gaps. CenterVertically keeps the group in the middle when the column is taller than
    // its content.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacing.dp, Alignment.CenterVertically), // Spacing between children
        horizontalAlignment = style.getHorizontalAlignment(Alignment.CenterHorizontally)
    ) {
        // Children read LocalStackScope to learn that they sit in a column, along with the
        // container's width and its child count. The value only reaches composables inside this
        // block.
        CompositionLocalProvider(LocalStackScope provides StackScope.ColumnStackScope(style.width, items.size)) {
            // The container's style becomes the default text style for children, computed from the
            // current context and the system dark-mode flag.
            ProvideTextStyle(style.getTextStyle(LocalContext.current, isSystemInDarkTheme())) {
                // Children render in list order from top to bottom; an empty items list leaves an
                // empty Column.
                for (step in items) {
                    render(step)
                }
            }
        }
    }
}
