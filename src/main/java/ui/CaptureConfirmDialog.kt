/*
 * Shows a modal dialog that previews a screen capture, lets the user edit its display name, and
 * then either cancels or saves the renamed capture through the view model. CaptureConfirmDialog
 * owns the edited name as state and passes it down to CaptureContents, where the text field and
 * the Save button's enabled check both read it. The dialog is composed only while the debugger
 * state reports it not visible. Dismissing the dialog, the header's close target and Cancel all
 * call close on the view model, while Save calls confirmCapture.
 */
package ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import coil.compose.rememberAsyncImagePainter
import com.seldevel.debugger.screencapture.Capture
import debugger.DebuggerViewModel
import sdk.R
import app.ui.theme.ColorPalette

@Composable
fun CaptureConfirmDialog(capture: Capture, debuggerState: DebuggerState, debuggerViewModel: DebuggerViewModel) {
    // Created before the early return so the edited name survives while the debugger hides the
    // dialog; without a key it never resets when capture.displayName changes.
    val name = remember { mutableStateOf(capture.displayName) }
    // Returning here skips the Dialog entirely, so nothing of it is composed while isVisible is
    // true; the remembered name above is kept because it was created first.
    if (debuggerState.isVisible.value) return
    // A tap outside the dialog or a back press goes to close, the same path as Cancel and the
    // header's close target.
    Dialog(onDismissRequest = { debuggerViewModel.close() }) {
        // Scrolling keeps the buttons reachable when the 375dp image, the field and the button row
        // are taller than the window.
        Column(
            Modifier.background(ColorPalette.surfaceLight, RoundedCornerShape(6.dp)).padding(9.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Header(debuggerViewModel)
            CaptureContents(debuggerViewModel, capture, name)
        }
    }
}

@Composable
private fun CaptureContents(viewModel: DebuggerViewModel, capture: Capture, name: MutableState<String>) {
    Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 5.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally) {
        // FillHeight scales the screenshot so its height matches the fixed 375dp while keeping its
        // aspect ratio, and the border outlines that box.
        Image(
            painter = rememberAsyncImagePainter(capture.screenshot),
            contentDescription = stringResource(R.string.captureImage_desc_label),
            modifier = Modifier.height(375.dp).border(1.dp, ColorPalette.border),
            contentScale = ContentScale.FillHeight
        )
        // Each keystroke writes straight into the shared state, which recomposes the Save button
        // with its new enabled status.
        TextField(
            value = name.value,
            onValueChange = { name.value = it },
            label = { Text(text = stringResource(R.string.captureFileName_desc_label)) },
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                focusedIndicatorColor = ColorPalette.divider,
                unfocusedIndicatorColor = ColorPalette.divider,
                focusedLabelColor = ColorPalette.primary,
                unfocusedLabelColor = ColorPalette.primary
            )
        )
        Row {
            CaptureButton(
                modifier = Modifier.height(40.dp).background(ColorPalette.surfaceLight)
                    .border(1.dp, ColorPalette.primary, RoundedCornerShape(6.dp))
                    .clickable { viewModel.close() },
                text = stringResource(R.string.captureCancel_desc_label),
                color = ColorPalette.primary
            )
            // The weighted spacer takes all free width, pushing Cancel to the start of the row and
            // Save to the end.
            Spacer(modifier = Modifier.weight(1f))
            // Save is enabled only while the name is non-empty, so clearing the field dims it; a
            // name of only spaces still counts as non-empty and can be saved.
            CaptureButton(
                modifier = Modifier.height(40.dp)
                    .background(
                        Brush.horizontalGradient(listOf(ColorPalette.primary, ColorPalette.secondary)),
                        RoundedCornerShape(6.dp)
                    )
                    .conditionalClickable(name.value.isNotEmpty()) {
                        // The view model receives a new renamed copy, and the capture passed into
                        // this composable keeps its original name here.
                        val editedCapture = capture.copy(displayName = name.value)
                        editedCapture.screenshot = capture.screenshot
                        viewModel.confirmCapture(editedCapture)
                    },
                text = stringResource(R.string.captureSave_desc_label),
                color = Color.White
            )
        }

    }
}

@Composable
private fun CaptureButton(modifier: Modifier = Modifier, text: String, color: Color) {
    // The transparent Surface lets the background or gradient already set on the caller's modifier
    // show through behind the text.
    Surface(modifier = modifier, color = Color.Transparent) {
        // The 16dp side padding sets the button's width around the text, while its height comes
        // from the caller's 40dp modifier, with the text centred in both directions.
        Box(modifier = Modifier.padding(start = 16.dp, end = 16.dp), contentAlignment = Alignment.Center) {
            Text(text = text, style = TextStyle(color = color))
        }
    }
}

@Composable
private fun Header(viewModel: DebuggerViewModel) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(R.string.captureHeader_desc_label),
            modifier = Modifier.padding(start = 16.dp),
            style = TextStyle(fontSize = 20.sp)
        )
        Spacer(modifier = Modifier.weight(1f))
        // The close target is an empty 48 by 48dp spacer whose icon is painted by DrawCloseIcon.
        // The unbounded 24dp ripple spans the whole square, and the role and click label let
        // accessibility services announce it as a named button.
        Spacer(
            modifier = Modifier
                .size(width = 48.dp, height = 48.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(bounded = false, radius = 24.dp),
                    onClickLabel = stringResource(R.string.captureClose_desc_label),
                    role = Role.Button,
                    onClick = { viewModel.close() }
                )
                .drawBehind(DrawCloseIcon)
        )
    }
}

// While disabled the element is dimmed and takes no clicks.
private fun Modifier.conditionalClickable(enabled: Boolean, onClick: () -> Unit): Modifier = composed {
    // ContentAlpha.disabled dims the element to Material's standard disabled opacity, so it
    // matches other disabled content.
    then(if (enabled) Modifier.clickable(onClick = onClick) else Modifier.alpha(ContentAlpha.disabled))
}
