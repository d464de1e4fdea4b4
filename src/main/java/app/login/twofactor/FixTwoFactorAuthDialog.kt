/*
 * Shows a dialog where the user types a numeric two-factor code and then submits or cancels it.
 * The code lives in local Compose state and is filtered to digits, at most maxLength of them. It
 * reaches onLoginClick only at exactly maxLength, through the Login button or the keyboard Done
 * action. The caller checks the code and passes the result back as isError. Each time the window
 * gains focus, the field asks for focus.
 */
package app.login.twofactor

import android.text.TextUtils
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.velrarel.fantasyfootballfix.R
import theme.FixTypography
import theme.TextFieldTheme
import theme.pink
import ui.components.FixDialog
import ui.components.FixTextButton
import ui.components.FixTextField

/**
 * maxLength is both the cap on typed digits and the exact length needed to submit: with 6, "12345"
 * keeps Login disabled and "123456" enables it. A null isError counts as false.
 */
@Composable
fun FixTwoFactorAuthDialog(
    maxLength: Int,
    onLoginClick: (String) -> Unit,
    onCancelClick: () -> Unit,
    isError: Boolean?,
    modifier: Modifier = Modifier
) {
    // The code starts empty, so Login starts disabled unless maxLength is 0.
    val code = remember { mutableStateOf("") }
    val windowInfo = LocalWindowInfo.current
    val focusRequester = remember { FocusRequester() }
    // Focus the code field whenever the window becomes focused
    LaunchedEffect(windowInfo) {
        // snapshotFlow emits the current focus value when collection starts, then each change, so
        // the field is focused on open if the window already has focus and again on each return to
        // the window.
        snapshotFlow { windowInfo.isWindowFocused }.collect { focused ->
            if (focused) {
                focusRequester.requestFocus()
            }
        }
    }
    // The empty onDismissRequest means dismiss requests do nothing here, so Cancel is the route to
    // onCancelClick.
    FixDialog(
        modifier = modifier,
        icon = {
            Icon(
                painter = painterResource(id = R.drawable.fix_icon_64),
                contentDescription = null,
                modifier = Modifier.size(64.dp)
            )
        },
        title = TwoFactorAuthDialogSingletons.titleLambda,
        text = {
            FixTextField(
                value = code.value,
                onValueChange = { text ->
                    if (text.length <= maxLength && TextUtils.isDigitsOnly(text)) {
                        // An edit that is too long or holds a non-digit is dropped whole: pasting
                        // "12a4" keeps the previous value. An empty string passes isDigitsOnly, so
                        // the field can be cleared.
                        code.value = text
                    }
                },
                placeholder = stringResource(R.string.two_factor_auth_placeholder),
                keyboardOptions = KeyboardOptions.Default.copy(
                    autoCorrect = false,
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        // Like the Login button, Done submits only a full-length code.
                        if (code.value.length == maxLength) onLoginClick(code.value)
                    }
                ),
                isError = isError ?: false,
                supportingText = {
                    if (isError == true) {
                        // The message appears only when isError is exactly true, not when it is
                        // null.
                        Text(
                            text = "Invalid 2FA code. Please try again.",
                            style = FixTypography.bodySmall
                        )
                    }
                },
                singleLine = true,
                colors = TextFieldTheme.textFieldColors(
                    focusedBorderColor = pink,
                    unfocusedBorderColor = pink
                ),
                modifier = Modifier.focusRequester(focusRequester)
            )
        },
        confirmButton = {
            FixTextButton(
                text = stringResource(R.string.login),
                onClick = {
                    onLoginClick(code.value)
                },
                enabled = code.value.length == maxLength
            )
        },
        dismissButton = {
            FixTextButton(
                text = stringResource(R.string.cancel),
                onClick = onCancelClick
            )
        },
        onDismissRequest = {}
    )
}
