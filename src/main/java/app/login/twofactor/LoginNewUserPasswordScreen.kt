/*
 * Shows the password step of a sign-in flow as a password form stacked over an optional
 * authentication web view in one full-screen box. The typed password lives in saved local state
 * and feeds both the form and, while authenticating, the web view, which reports progress back
 * through the callbacks. While a captcha is shown the form is hidden so the web view beneath it is
 * visible.
 */
package app.login.twofactor

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import com.velrarel.fantasyfootballfix.ui.login.FPLAuthWebView
import com.velrarel.fantasyfootballfix.ui.login.LoginFlowEvent
import com.velrarel.fantasyfootballfix.ui.login.LoginFlowViewState.LoginError
import androidx.compose.ui.Modifier

@Composable
fun LoginNewUserPasswordScreen(
  title: String,
  ctaButtonTitle: String,
  email: String,
  password: String,
  confirmLabel: String?,
  isLoading: Boolean,
  isAuthenticating: Boolean,
  isCaptchaShown: Boolean,
  onLoginAttempted: (String?, LoginFlowEvent?) -> Unit,
  onEnter2FA: () -> Unit,
  onCaptchaShown: () -> Unit,
  onLoadingUserLoginScreen: () -> Unit,
  onCtaClick: (String) -> Unit,
  modifier: Modifier = Modifier,
  error: LoginError? = null,
) {
  // Shadows the parameter; the parameter only seeds the first composition and survives
  // configuration changes, so later changes to it are ignored.
  var password by rememberSaveable { mutableStateOf(password) }

  Box(modifier = Modifier.fillMaxSize()) {
    if (isAuthenticating) {
      FPLAuthWebView(
        email = email,
        password = password,
        twoFactorCode = confirmLabel,
        onLoginAttempted = onLoginAttempted,
        onEnter2FA = onEnter2FA,
        onCaptchaShown = onCaptchaShown,
        onLoadingUserLoginScreen = onLoadingUserLoginScreen,
        modifier = Modifier.fillMaxSize(),
      )
    }

    // Zero-millisecond tweens make hiding and showing instant rather than animated.
    AnimatedVisibility(
      visible = !isCaptchaShown,
      enter = fadeIn(tween(durationMillis = 0, easing = LinearEasing)),
      exit = fadeOut(tween(durationMillis = 0, easing = LinearEasing)),
    ) {
      // The caller's modifier is applied here, not to the outer box.
      LoginNewUserBaseScreen(
        title = title,
        textFieldValue = password,
        ctaButtonTitle = ctaButtonTitle,
        onCtaClick = onCtaClick,
        modifier = modifier,
        isLoading = isLoading,
        textField = {
          FixPasswordTextField(
            password = password,
            enabled = !isLoading,
            isError = error != null,
            errorMessage = getLoginErrorMessage(error),
            onPasswordUpdated = { password = it },
            modifier = Modifier.fillMaxWidth(),
          )
        },
      )
    }
  }
}
