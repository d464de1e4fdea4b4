// Stand-in for the in-app messaging SDK's experience primitives (not served): text, a text span,
// a button section and a vertical stack, each drawn by render().
package model

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import styling.TextStyle
import ui.extensions.getTextStyle
import ui.primitive.Compose
import java.util.UUID

sealed class Step {
    abstract val key: UUID
    abstract val style: TextStyle

    data class TextBlock(val text: String, val style: TextStyle = TextStyle())

    data class Text(
        override val key: UUID,
        override val style: TextStyle = TextStyle(),
        val spans: List<TextBlock>,
    ) : Step()

    data class Section(
        override val key: UUID,
        override val style: TextStyle = TextStyle(),
        val content: Step,
    ) : Step()

    data class Container(
        override val key: UUID,
        override val style: TextStyle = TextStyle(),
        val spacing: Double = 0.0,
        val items: List<Step>,
    ) : Step()

    @Composable
    fun render(step: Step) {
        val dark = isSystemInDarkTheme()
        when (step) {
            is Text -> androidx.compose.material3.Text(
                text = step.spans.joinToString("") { it.text },
                style = step.style.getTextStyle(LocalContext.current, dark),
            )
            is Section -> Box(
                Modifier
                    .background(
                        Brush.horizontalGradient(
                            step.style.backgroundGradient.orEmpty().map { Color(if (dark) it.dark else it.light) }
                                .let { if (it.size >= 2) it else List(2) { _ -> it.firstOrNull() ?: Color.Transparent } },
                        ),
                        RoundedCornerShape(step.style.cornerRadius.dp),
                    )
                    .padding(
                        start = step.style.paddingLeading.dp,
                        top = step.style.paddingTop.dp,
                        end = step.style.paddingTrailing.dp,
                        bottom = step.style.paddingBottom.dp,
                    ),
            ) { render(step.content) }
            is Container -> step.Compose(Modifier)
        }
    }
}
