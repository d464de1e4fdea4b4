/*
 * A stateless form layout. The caller owns the text and passes in its current value, the field as
 * a composable slot, and a loading flag that is forwarded to FixCtaButton. Tapping the button
 * calls onCtaClick with textFieldValue, not with whatever the field displays, so the caller must
 * keep the two in sync. Unlike BaseLoginScreen, it has no Scaffold or snackbar, and the upper
 * column packs its logo and title to the bottom instead of centring them.
 */
package app.login.twofactor

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrarel.fantasyfootballfix.R
import theme.ThemeColors
import ui.components.FixCtaButton

/**
 * Shared layout for the new-user login entry screens: logo and title on top,
 * then the text field, the call-to-action button and an optional footer.
 */
@Composable
fun LoginNewUserBaseScreen(
    title: String,
    textFieldValue: String,
    ctaButtonTitle: String,
    onCtaClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    textField: @Composable ColumnScope.() -> Unit,
    footer: @Composable (ColumnScope.() -> Unit)? = null,
) {
    // The background comes before systemBarsPadding so the colour also fills behind the system
    // bars. The two weighted columns below split the height equally, which puts the title just
    // above the midline.
    Column(
        modifier =
            modifier
                .background(ThemeColors.lightGrey)
                .systemBarsPadding()
                .padding(horizontal = 24.dp)
                .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Top section: logo and title
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The logo is decorative, so accessibility services skip it.
            Image(
                painter = painterResource(id = R.drawable.ic_icon),
                contentDescription = null,
                modifier = Modifier.heightIn(min = 96.dp),
                contentScale = ContentScale.Fit,
            )

            // This is the only gap between logo and title. Nothing sits below the title in the top
            // column.
            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = ThemeColors.deepPurple,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge,
            )
        }

        // Input, call-to-action button and optional footer
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The 24dp top spacer keeps the text field clear of the midline and the title just
            // above it.
            Spacer(modifier = Modifier.height(24.dp))
            // Example: if the field shows abc but the caller still passes an empty textFieldValue,
            // the button stays disabled.
            textField()

            // Only 8dp separates the field from the button.
            Spacer(modifier = Modifier.height(8.dp))

            // The button is disabled while the text is empty or whitespace only, so onCtaClick
            // never runs for blank input.
            val enabled = !textFieldValue.isBlank()
            // The click lambda is remembered per onCtaClick and textFieldValue, so it is rebuilt
            // when either changes and always passes the current text.
            FixCtaButton(
                text = ctaButtonTitle,
                onClick = remember(onCtaClick, textFieldValue) { { onCtaClick(textFieldValue) } },
                modifier = Modifier.fillMaxWidth(),
                isLoading = isLoading,
                enabled = enabled,
            )

            // This 24dp gap is added even when footer is null, which leaves empty space below the
            // button.
            Spacer(modifier = Modifier.height(24.dp))

            // A null footer renders nothing. A given footer lays out in this lower column's scope.
            footer?.invoke(this)
        }
    }
}
