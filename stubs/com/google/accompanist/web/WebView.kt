// Stand-in for Accompanist's Compose web view (com.google.accompanist.web, not served): an
// android.webkit.WebView inside AndroidView that loads the state's URL once, with the given client.
package com.google.accompanist.web

import android.content.Context
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** The URL the web view opens. */
class WebViewState(val url: String)

@Composable
fun rememberWebViewState(url: String): WebViewState = remember(url) { WebViewState(url) }

/** A plain WebViewClient; the caller overrides the callbacks it needs. */
open class AccompanistWebViewClient : WebViewClient()

/** With [captureBackPresses] false (the only use), Back is left to the activity. */
@Composable
fun WebView(
    state: WebViewState,
    modifier: Modifier = Modifier,
    captureBackPresses: Boolean = true,
    client: AccompanistWebViewClient = remember { AccompanistWebViewClient() },
    factory: ((Context) -> android.webkit.WebView)? = null,
) {
    // Here captureBackPresses is ignored and the URL loads only once; Accompanist's WebView, when
    // it is true, sends Back to the page's history.
    AndroidView(
        factory = { context ->
            (factory?.invoke(context) ?: android.webkit.WebView(context)).apply {
                webViewClient = client
                loadUrl(state.url)
            }
        },
        modifier = modifier,
    )
}
