/*
 * Reached through FontDetailsComposables.spacer; the Spacer draws nothing, and its height stays
 * fixed whatever the size of the list.
 */
package debugger.fonts

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object FontDetailsSpacer {


    @Composable
    fun Content(scope: LazyItemScope) {
        // Fixed 88dp blank item that reserves vertical space inside a lazy list.
        Spacer(Modifier.height(88.dp))
    }
}
