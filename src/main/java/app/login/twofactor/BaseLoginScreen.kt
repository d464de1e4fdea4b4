/*
 * Lays out a login screen in a Scaffold, with a logo and title above the content the caller
 * supplies. The subtitle is never drawn as text. Instead it appears as a long snackbar, and
 * onDismiss runs once that snackbar is dismissed. Callers show another message by passing a
 * different subtitle. Keyboard insets shrink the layout rather than covering the content.
 */
package app.login.twofactor

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrarel.fantasyfootballfix.R
import theme.ThemeColors

/**
 * The same subtitle twice in a row does not show the snackbar again, because LaunchedEffect
 * restarts only when its key changes. For example, repeating identical error text after a second
 * failure shows nothing new.
 */
@Composable
fun BaseLoginScreen(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    onDismiss: () -> Unit = { },
    content: @Composable ColumnScope.() -> Unit,
) {
    // Kept across recompositions so a snackbar already showing is not lost when the screen
    // redraws.
    val snackbarHostState = remember { SnackbarHostState() }

    // show subtitle message as a Snackbar
    LaunchedEffect(subtitle) {
        // A null subtitle shows nothing; changing the subtitle cancels the snackbar in progress
        // and starts a new one.
        subtitle?.let {
            // Show the Snackbar with the custom message
            val result = snackbarHostState.showSnackbar(
                message = it,
                actionLabel = null,
                duration = androidx.compose.material3.SnackbarDuration.Long,
                withDismissAction = false
            )
            // Optionally, handle what happens after the Snackbar is dismissed
            when (result) {
                // With no action label this is the normal outcome once the long timeout ends or
                // the user swipes it away. A cancelled effect never reaches here, so onDismiss is
                // skipped.
                SnackbarResult.Dismissed -> onDismiss.invoke() // Handle dismiss action if necessary
                else -> {}
            }
        }
    }


    // containerColor fills the whole Scaffold, including the padding around the column.
    Scaffold(
        modifier = modifier,
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = ThemeColors.lightGrey
    ) {
        // Scaffold insets are applied before the keyboard inset, then the 24dp side margin, so the
        // columns shrink above the keyboard.
        Column(
            modifier = Modifier
                .padding(it)
                .imePadding()
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            // Both inner columns weigh 1f, so the header takes the top half of the height and
            // centres inside it.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The logo is never shorter than 96dp and Fit keeps its aspect ratio. The null
                // description makes it decorative to accessibility services.
                Image(
                    painter = painterResource(id = R.drawable.ic_icon),
                    contentDescription = null,
                    modifier = Modifier.heightIn(min = 96.dp),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit,
                )
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleLarge,
                    modifier = Modifier.fillMaxWidth(),
                    color = ThemeColors.deepPurple,
                    textAlign = TextAlign.Center
                )
                // This 48dp spacer is part of the centred group, so the visible logo and title sit
                // 24dp above the centre of the top half.
                Spacer(modifier = Modifier.height(48.dp))
            }

            // The bottom half holds the caller's content, starting at its top.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                // The content runs in the lower column's scope, so it can use that column's weight
                // and alignment modifiers.
                content()
            }
        }
    }
}
