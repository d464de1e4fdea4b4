/*
 * Wraps Material3's AlertDialog with a white container and slate icon, title and text colours,
 * passing every other argument through unchanged; unlike AlertDialog, the dismiss callback is
 * optional.
 */
package ui.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties
import theme.slate

/**
 * A null onDismissRequest becomes an empty lambda, so back presses and outside taps still reach
 * AlertDialog but do nothing, and the dialog stays until the caller stops composing it. The first
 * seven arguments are positional, so their order must keep matching AlertDialog's parameter order.
 */
@Composable
fun FixDialog(
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: (@Composable () -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null,
    title: (@Composable () -> Unit)? = null,
    text: (@Composable () -> Unit)? = null,
    onDismissRequest: (() -> Unit)? = null,
    shape: Shape = AlertDialogDefaults.shape,
    containerColor: Color = Color.White,
    iconContentColor: Color = slate,
    titleContentColor: Color = slate,
    textContentColor: Color = slate,
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
    properties: DialogProperties = DialogProperties()
) = AlertDialog(onDismissRequest ?: {}, confirmButton, modifier,
        dismissButton, icon, title, text, containerColor = containerColor,
        iconContentColor= iconContentColor,
        titleContentColor= titleContentColor,
        textContentColor= textContentColor,
        tonalElevation= tonalElevation,
        shape= shape,
        properties = properties
)
