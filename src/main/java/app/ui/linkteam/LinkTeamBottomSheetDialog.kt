/*
 * Composable content for the link-team bottom sheet: an illustration, a title and subtitle, then
 * two full-width buttons. Everything sits in a padded, vertically scrolling column. It holds no
 * state of its own. Both click actions come from the caller, so the hosting fragment decides what
 * each button does.
 */
package app.ui.linkteam

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrarel.fantasyfootballfix.R
import ui.components.PrimaryButton
import ui.components.SecondaryButton
import theme.pink

@Composable
fun LinkTeamBottomSheetDialog(
    modifier: Modifier = Modifier,
    onContinueWithoutLinkingTeamButtonClick: () -> Unit,
    onLinkFPLTeamButtonClick: () -> Unit,
) {
    Surface(modifier = modifier) {
        // Padding is applied before verticalScroll, so it stays as a fixed margin around the
        // scrolling area. Without the scroll, a short screen would clip the buttons.
        Column(
            modifier =
                Modifier
                    .padding(
                        horizontal = 16.dp,
                        vertical = 24.dp,
                    ).verticalScroll(rememberScrollState()),
        ) {
            // A null contentDescription marks the image as decorative, so screen readers skip it.
            Image(
                painter = painterResource(id = R.drawable.ic_link_team),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
            )

            Spacer(modifier = Modifier.height(24.dp))

            // The text fills the full width, so TextAlign.Center centres it across the sheet
            // rather than within the text's own wrapped bounds.
            Text(
                text = stringResource(R.string.link_team_title),
                textAlign = TextAlign.Center,
                color = pink,
                style =
                    MaterialTheme.typography.displaySmall,
                modifier = Modifier.fillMaxWidth(),
            )

            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = stringResource(R.string.link_team_subtitle),
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center,
                color = pink,
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(modifier = Modifier.height(24.dp))

            // The primary button calls onContinueWithoutLinkingTeamButtonClick and the secondary
            // calls onLinkFPLTeamButtonClick. Swapping the lambdas would swap which button makes
            // the fragment set its result.
            PrimaryButton(
                text = stringResource(R.string.link_team_primary_button_title),
                onClick = onContinueWithoutLinkingTeamButtonClick,
                modifier = Modifier.fillMaxWidth(),
            )

            // Buttons are 8dp apart, while the sections above use 24dp.
            Spacer(modifier = Modifier.height(8.dp))

            SecondaryButton(
                text = stringResource(R.string.link_team_secondary_button_title),
                onClick = onLinkFPLTeamButtonClick,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
