/*
 * A blank lazy-list item used as a divider: it draws no line and only adds vertical room, far less
 * than the 88dp of FontDetailsSpacer.
 */
package debugger.fonts

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object FontDetailsDivider {

    @Composable
    fun Content(scope: LazyItemScope) {
        // Spacer has no content size, so bottom padding alone makes it 16dp tall and zero wide.
        Spacer(Modifier.padding(bottom = 16.dp))
    }
}
