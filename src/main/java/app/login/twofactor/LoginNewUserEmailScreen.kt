/*
 * Shows the new-user email prompt through LoginNewUserBaseScreen, keeping the typed email in local
 * saveable state rather than in the caller, and hands the current value to onCtaClick only when
 * the button is pressed.
 */
package app.login.twofactor

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/**
 * UI for onboarding/new users, prompting them for their email
 */
@Composable
fun LoginNewUserEmailScreen(
    title: String,
    email: String,
    ctaButtonTitle: String,
    onCtaClick: (String) -> Unit,
    onFplEmailExplanationClick: () -> Unit,
    isLoading: Boolean,
    modifier: Modifier = Modifier
) {
    // The email parameter only seeds the first value; later changes to it do not reset what the
    // user typed, because rememberSaveable has no key here.
    var emailValue by rememberSaveable { mutableStateOf(email) }
    // The click lambda reads emailValue at tap time, so it always sends the latest text; the field
    // is disabled while loading and never shows an error.
    LoginNewUserBaseScreen(
        title = title,
        textFieldValue = emailValue,
        ctaButtonTitle = ctaButtonTitle,
        onCtaClick = { onCtaClick(emailValue) },
        modifier = modifier,
        isLoading = isLoading,
        textField = {
            FixEmailTextField(
                modifier = modifier.fillMaxWidth(),
                email = emailValue,
                onEmailUpdated = { emailValue = it },
                enabled = !isLoading,
                isError = false,
            )
        },
        footer = {
            FplDetailsExplanationText(
                onClick = onFplEmailExplanationClick
            )
        }
    )
}
