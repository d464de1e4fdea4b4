/*
 * Shows the app name as the title above two full-width buttons, login and create account. Each
 * button hands its tap straight to the caller's callback, and the screen keeps no state of its
 * own.
 */
package app.login.twofactor

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velrarel.fantasyfootballfix.R
import ui.components.PrimaryButton
import ui.components.SecondaryButton

/**
 * The first screen of the login flow: existing users go on to the login form, new users to the
 * email step.
 */
@Composable
fun LoginStartScreen(
    onExistingUserLogin: () -> Unit,
    onCreateAccount: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // BaseLoginScreen gets the caller's modifier and lays out the title. The buttons each start
    // from a fresh Modifier instead.
    BaseLoginScreen(
        title = stringResource(R.string.app_name),
        modifier = modifier,
    ) {
        PrimaryButton(
            text = stringResource(R.string.login),
            onClick = onExistingUserLogin,
            modifier = Modifier.fillMaxWidth(),
        )

        // Keeps 8 dp between the two buttons.
        Spacer(modifier = Modifier.height(8.dp))

        SecondaryButton(
            text = stringResource(R.string.create_account),
            onClick = onCreateAccount,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
