/*
 * Compose building blocks for a login form: an email field, a password field with a show/hide
 * toggle, a tappable explanation caption, and a mapping from login error states to display text.
 * Both fields are stateless about their text, so the caller holds the current value and receives
 * every edit through the update callback. The only local state is the password visibility flag.
 * The error mapping returns a nullable string, which matches the password field's nullable
 * errorMessage parameter.
 */
package app.login.twofactor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrarel.fantasyfootballfix.R
import com.velrarel.fantasyfootballfix.ui.login.FplReconfirmAccount
import com.velrarel.fantasyfootballfix.ui.login.FplTimeOut
import com.velrarel.fantasyfootballfix.ui.login.LoginFlowViewState.LoginError
import com.velrarel.fantasyfootballfix.ui.login.FplWrongCredentials
import theme.FixTypography
import theme.ThemeColors
import ui.components.FixTextField

@Composable
fun FixEmailTextField(
    email: String,
    enabled: Boolean,
    isError: Boolean,
    onEmailUpdated: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Email keyboard plus ImeAction.Next makes the keyboard action advance focus instead of
    // submitting, which suits a field followed by the password entry.
    FixTextField(
        value = email,
        placeholder = stringResource(id = R.string.title_login_email_textfield_placeholder),
        onValueChange = onEmailUpdated,
        enabled = enabled,
        isError = isError,
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next
        ),
        singleLine = true,
        modifier = modifier,
    )
}

@Composable
fun FixPasswordTextField(
    password: String,
    enabled: Boolean,
    isError: Boolean,
    errorMessage: String?,
    onPasswordUpdated: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // rememberSaveable keeps the show/hide choice across recomposition and activity recreation
    // such as rotation; it starts false, so the password is masked on first display.
    var isPasswordVisible by rememberSaveable { mutableStateOf(false) }

    // When errorMessage is null the supporting slot draws nothing, while isError alone controls
    // the error styling, so a field can be flagged without any message text.
    FixTextField(
        value = password,
        placeholder = stringResource(id = R.string.title_login_password_textfield_placeholder),
        onValueChange = onPasswordUpdated,
        trailingIcon = {
            val image = if (isPasswordVisible) {
                // The icon shows the action a tap will take, so a visible password offers the
                // crossed-eye icon, and the content description flips in step with it.
                Icons.Filled.VisibilityOff
            } else {
                Icons.Filled.Visibility
            }

            val description = stringResource(
                id = if (isPasswordVisible) R.string.cd_password_hide
                else R.string.cd_password_show
            )

            IconButton(
                onClick = { isPasswordVisible = !isPasswordVisible },
            ) {
                Icon(
                    imageVector = image,
                    contentDescription = description,
                )
            }
        },
        supportingText = {
            errorMessage?.let { Text(text = it, style = FixTypography.styles().errorText) }
        },
        enabled = enabled,
        isError = isError,
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done
        ),
        visualTransformation = if (isPasswordVisible) {
            VisualTransformation.None
        } else {
            // Masking only changes what is drawn; onPasswordUpdated still receives the unmasked
            // characters.
            PasswordVisualTransformation()
        },
        singleLine = true,
        modifier = modifier,
    )
}

@Composable
fun FplDetailsExplanationText(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // clickable comes before padding in the chain, so the 12dp vertical padding falls inside the
    // tappable area and enlarges the touch target.
    Text(
        text = stringResource(id = R.string.login_fpl_email_explanation_message),
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 12.dp),
        color = ThemeColors.slate,
        textAlign = TextAlign.Center,
        style = FixTypography.styles().captionText,
    )
}

@Composable
fun getLoginErrorMessage(error: LoginError?) = when (error) {
    FplWrongCredentials -> {
        stringResource(id = R.string.wrong_fpl_credentials_message)
    }
    FplReconfirmAccount -> {
        stringResource(id = R.string.reconfirm_account_login_error_message)
    }
    LoginError.Unknown -> {
        stringResource(id = R.string.generic_login_error_message)
    }
    is LoginError.FetchState.FetchFailure -> {
        // A message carried by the failure is preferred; a FetchFailure whose errorMessage is null
        // falls back to the same generic text used for Unknown.
        error.errorMessage ?: stringResource(id = R.string.generic_login_error_message)
    }
    LoginError.FetchState.InitialDataFetch -> {
        stringResource(id = R.string.login_initial_data_fetch_error)
    }
    FplTimeOut -> {
        stringResource(id = R.string.login_delayed_error_message)
    }
    null -> {
        null
    }
}
