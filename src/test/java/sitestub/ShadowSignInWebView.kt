/*
 * Each shadowed WebView owns one SignInSite.Session. loadUrl and evaluateJavascript keep
 * Robolectric's bookkeeping through super, then hand the URL or script to the session, whose Page
 * callbacks post their answers to the main looper.
 */
package sitestub

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/**
 * Robolectric's WebView with the sign-in site stand-in (stubs/sitestub/SignInSite.kt) behind it:
 * page loads and scripts go to the site, and its answers reach the WebViewClient on the main
 * looper, as a real web view would deliver them. Install with @Config(shadows = [...]).
 */
@Implements(WebView::class)
class ShadowSignInWebView : ShadowWebView() {
    /**
     * Answers are queued here and reach the client only when the test runs the main looper.
     */
    private val main = Handler(Looper.getMainLooper())
    private val session = SignInSite.Session(object : SignInSite.Page {
        override fun finished(url: String) {
            // With no WebViewClient set, the answer is dropped.
            main.post { webViewClient?.onPageFinished(realView as WebView, url) }
        }

        override fun httpError(url: String, statusCode: Int) {
            main.post {
                webViewClient?.onReceivedHttpError(
                    realView as WebView, Request(url),
                    WebResourceResponse("text/html", "utf-8", statusCode, "Bad Request", emptyMap(), null),
                )
            }
        }
    })

    @Implementation
    override fun loadUrl(url: String) {
        super.loadUrl(url)
        session.load(url)
    }

    @Implementation
    override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
        super.evaluateJavascript(script, callback)
        // The session answers synchronously, but the callback is posted so it never runs inside
        // this call, as with a real web view.
        val result = session.evaluate(script)
        if (callback != null) main.post { callback.onReceiveValue(result) }
    }

    /**
     * Describes the failed request as a main-frame POST with no headers and no gesture.
     */
    private class Request(private val url: String) : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "POST"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
}
