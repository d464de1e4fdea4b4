/*
 * Holds two composable lambdas built once: one shows the two-factor dialog with maxLength 6, empty
 * login and cancel handlers and a null last argument, the other its centered large title.
 */
package app.login.twofactor

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material3.Text
import com.velrarel.fantasyfootballfix.R
import theme.FixTypography

internal object TwoFactorAuthDialogSingletons {
    /**
     * As a property of an object, this lambda is created once and the same instance is reused by
     * every caller.
     */
    val contentLambda: @Composable () -> Unit = {
        FixTwoFactorAuthDialog(
            maxLength = 6,
            onLoginClick = {},
            onCancelClick = {},
            null
        )
    }
    /**
     * The title string is looked up through stringResource each time this lambda is composed.
     */
    val titleLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.two_factor_auth_title),
            textAlign = TextAlign.Center,
            style = FixTypography.titleLarge
        )
    }
}
