// Stand-in for the in-app messaging SDK's style extensions (not served): a component style's
// horizontal alignment and Compose text style.
package ui.extensions

import android.content.Context
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import styling.TextStyle

fun TextStyle.getHorizontalAlignment(default: Alignment.Horizontal): Alignment.Horizontal =
    when (horizontalAlignment) {
        "leading" -> Alignment.Start
        "center" -> Alignment.CenterHorizontally
        "trailing" -> Alignment.End
        else -> default
    }

fun TextStyle.getTextStyle(context: Context, isDark: Boolean): androidx.compose.ui.text.TextStyle =
    androidx.compose.ui.text.TextStyle(
        color = foregroundColor?.let { Color(if (isDark) it.dark else it.light) } ?: Color.Unspecified,
        fontSize = fontSize?.sp ?: TextUnit.Unspecified,
    )
