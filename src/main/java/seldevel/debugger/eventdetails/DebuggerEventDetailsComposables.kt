/*
 * Supplies item bodies for a lazy list on the debugger's event details screen: an 80dp gap, a
 * localized semibold title and a 16dp gap. Each is a LazyItemScope lambda held in a field, so it
 * can be passed straight to a lazy list item call.
 */
package seldevel.debugger.eventdetails

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import seldevel.R
import app.ui.theme.ColorPalette

object DebuggerEventDetailsComposables {
    val spacerComposable: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(80.dp))
    }

    /**
     * Reads the title from string resources through the current Context when composed; the 40dp
     * start padding indents it.
     */
    val titleComposable: @Composable LazyItemScope.() -> Unit = {
        val text = LocalContext.current.getString(R.string.seldevel_debugger_event_details_title)

        Text(
            text = text,
            modifier = Modifier.padding(start = 40.dp, top = 20.dp, bottom = 16.dp),
            color = ColorPalette.onSurface,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }

    /**
     * Draws no line: an empty Spacer with only 16dp bottom padding, so it adds a 16dp vertical
     * gap.
     */
    val dividerComposable: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.padding(bottom = 16.dp))
    }
}
