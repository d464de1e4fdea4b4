/*
 * Renders the existing-user login form and, while isAuthenticating is true, also composes
 * FPLAuthWebView with the typed email, password and any twoFactorCode, passing its callbacks
 * straight through. All state lives in the caller: field edits go out through onEmailUpdated and
 * onPasswordUpdated, and the caller sets isAuthenticating and isCaptchaShown in response to those
 * callbacks. Setting isCaptchaShown hides the whole form, while loginError and loginRetry only
 * change what the form shows.
 */
package app.login.twofactor

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velrarel.fantasyfootballfix.R
import com.velrarel.fantasyfootballfix.ui.login.LoginFlowEvent
import com.velrarel.fantasyfootballfix.ui.login.LoginFlowViewState
import com.velrarel.fantasyfootballfix.ui.login.FPLAuthWebView
import ui.components.FixCtaButton

/**
 * UI for existing users logging in, prompting to input the email + password used for their FPL account
 */
@Composable
fun LoginExistingUserScreen(
    email: String,
    password: String,
    isAuthenticating: Boolean,
    isEntering2FA: Boolean,
    isCaptchaShown: Boolean,
    twoFactorCode: String?,
    onEmailUpdated: (String) -> Unit,
    onPasswordUpdated: (String) -> Unit,
    onLoginClick: () -> Unit,
    onLoginAttempted: (String?, LoginFlowEvent?) -> Unit,
    onEnter2FA: () -> Unit,
    onCaptchaShown: () -> Unit,
    onLoadingUserLoginScreen: () -> Unit,
    onFplEmailExplanationClick: () -> Unit,
    onSnackbarDismissed: () -> Unit,
    modifier: Modifier = Modifier,
    loginError: LoginFlowViewState.LoginError? = null,
    loginRetry: LoginFlowViewState.LoginRetry? = null,
) {

    // The website sign-in runs under the form for the whole attempt, 2FA included
    if (isAuthenticating) {
        // There is no early return here, so the login form below is still composed while the
        // sign-in runs. Only isCaptchaShown hides the form.
        FPLAuthWebView(
            email = email,
            password = password,
            twoFactorCode = twoFactorCode,
            onLoginAttempted = onLoginAttempted,
            onEnter2FA = onEnter2FA,
            onCaptchaShown = onCaptchaShown,
            onLoadingUserLoginScreen = onLoadingUserLoginScreen,
            modifier = Modifier.fillMaxSize()
        )
    }

    // Both fades use a zero-millisecond tween, so the form vanishes as soon as isCaptchaShown
    // becomes true and comes back at once when it returns to false, with no animated frames in
    // between.
    AnimatedVisibility(
        visible = isCaptchaShown.not(),
        enter = fadeIn(animationSpec = tween(0, easing = LinearEasing)),
        exit = fadeOut(animationSpec = tween(0, easing = LinearEasing)),
    ) {
        // The when is used as an expression and so must be exhaustive; a new LoginRetry case will
        // not compile until it is given a subtitle branch here.
        BaseLoginScreen(
            title = stringResource(R.string.login_existing_user_title),
            subtitle = when (loginRetry) {
                // Show a message when the FPL session has expired
                LoginFlowViewState.LoginRetry.Relogin -> stringResource(R.string.reload_squad_session_expiry_message)
                // Without a retry reason no subtitle is passed.
                null -> null
            },
            onDismiss = onSnackbarDismissed,
        ) {
            // Editing is locked while authenticating, so the credentials handed to FPLAuthWebView
            // match what is on screen; any non-null loginError sets isError.
            FixEmailTextField(
                modifier = modifier.fillMaxWidth(),
                email = email,
                onEmailUpdated = onEmailUpdated,
                enabled = !isAuthenticating,
                isError = loginError != null,
            )

            Spacer(modifier = Modifier.height(8.dp))
            // Flags an error under the same condition as the email field, but only this field
            // receives the text from getLoginErrorMessage.
            FixPasswordTextField(
                modifier = modifier.fillMaxWidth(),
                password = password,
                onPasswordUpdated = onPasswordUpdated,
                enabled = !isAuthenticating,
                isError = loginError != null,
                errorMessage = getLoginErrorMessage(loginError)
            )

            Spacer(modifier = Modifier.height(8.dp))
            FixCtaButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.login),
                onClick = onLoginClick,
                isLoading = isAuthenticating,
                enabled = !email.isBlank() && !password.isBlank()
            )

            Spacer(modifier = Modifier.height(24.dp))
            // Taps are forwarded unchanged to onFplEmailExplanationClick.
            FplDetailsExplanationText(
                onClick = onFplEmailExplanationClick
            )

            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
