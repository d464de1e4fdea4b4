/*
 * Shows a dialog with a centred title, centred body text and one confirm button, all taken from
 * string resources and styled with FixTypography.
 */
package com.velrarel.fantasyfootballfix.ui.login

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.velrarel.fantasyfootballfix.R
import ui.components.FixDialog
import ui.components.FixTextButton
import theme.FixTypography

@Composable
fun FPLDetailsExplanationDialog(
    onConfirmClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The dialog holds no state of its own. Whether it is shown is up to the caller, and
    // onConfirmClick is the only callback passed in, so the caller handles the confirm action.
    FixDialog(
        modifier = modifier,
        title = {
            Text(
                text = stringResource(id = R.string.fpl_details_explanation_title),
                textAlign = TextAlign.Center,
                style = FixTypography.headlineSmall
            )
        },
        text = {
            Text(
                text = stringResource(id = R.string.fpl_details_explanation_text),
                textAlign = TextAlign.Center,
                style = FixTypography.bodySmall
            )
        },
        confirmButton = {
            FixTextButton(
                text = stringResource(R.string.dialog_confirm),
                onClick = onConfirmClick
            )
        }
    )
}
