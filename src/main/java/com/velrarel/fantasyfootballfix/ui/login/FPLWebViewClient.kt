/*
 * Drives a WebView sign-in: when the account home page finishes loading, it launches one coroutine
 * that polls for the login form, fills in the stored email and password, and submits the form.
 * Each later page load, load error and HTTP error is matched against fixed URLs and turned into
 * callbacks. The success URL yields an account id read from a cookie. Other outcomes are reported
 * as a LoginFlowEvent, and the 2FA and captcha pages trigger their own callbacks.
 */
package com.velrarel.fantasyfootballfix.ui.login

import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.google.accompanist.web.AccompanistWebViewClient
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import timber.log.Timber

class FPLWebViewClient(
    private val lifecycleScope: CoroutineScope,
    private val email: String,
    private val password: String,
    private val onLoginAttempted: (String?, LoginFlowEvent?) -> Unit,
    private val onEnter2FA: () -> Unit,
    private val onCaptchaShown: () -> Unit,
    private val onLoadingUserLoginScreen: () -> Unit
) : AccompanistWebViewClient() {
    /**
     * Set on the first home-page load and never cleared in this class, so later home-page loads
     * start no new attempt.
     */
    private var loginJob: Job? = null
    /**
     * Counts loads of the 2FA page since the last home-page load; onEnter2FA runs only when the
     * count reaches 1.
     */
    private var twoFactorPromptCount = 0

    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)
        when {
            // Exact match only: the success URL shares this prefix but carries a query, so it
            // falls to the next branch instead.
            url == HOME_PAGE_URL -> {
                onLoadingUserLoginScreen()
                twoFactorPromptCount = 0
                if (loginJob == null) {
                    loginJob = lifecycleScope.launch {
                        executeLoginAttempt(webView, email, password)
                    }
                }
            }

            url == PARSE_COOKIE_URL -> {
                // The cookie text is name=value pairs joined by "; ". Without a pl_profile
                // cookie the attempt is reported as an error carrying the URL.
                val cookieHeader = CookieManager.getInstance().getCookie(url).orEmpty()
                val cookies = cookieHeader.splitCookies()
                val profileCookie = cookies.firstOrNull { it.contains("pl_profile") }
                // Cookie.parse returns null for text it cannot parse, and that also ends in the
                // error report below.
                val cookie = profileCookie?.let { Cookie.parse(url.toHttpUrl(), it) }
                    ?: return onLoginAttempted(null, LoginFlowEvent.LoginErrorEvent(url))
                // Strips one pair of surrounding double quotes, so a value "abc" becomes abc; an
                // unquoted value passes through unchanged.
                val accountId = cookie.value.removeSurrounding("\"")
                onLoginAttempted(accountId, null)
            }

            // A substring match, so reconfirm URLs with an extra path or query still count.
            url != null && url.contains(ACCOUNTS_RECONFIRM_URL) -> {
                onLoginAttempted(null, LoginFlowEvent.ReconfirmAccount)
            }

            url == AUTH_2FACTOR_URL -> {
                twoFactorPromptCount += 1
                if (twoFactorPromptCount == 1) onEnter2FA()
                else twoFactorPromptCount += 1
            }

            // Reached only after the contains check above, which guards against null on its own.
            url == null -> onLoginAttempted(
                null,
                LoginFlowEvent.LoginErrorEvent("url was null")
            )

            else -> {
                Timber.d("URL: $url")
                // A URL that is not http(s) (about:blank, data:) has no query to read.
                val hostUrl = url.toHttpUrlOrNull()
                val state = hostUrl?.queryParameter("state")
                val reason = hostUrl?.queryParameter("reason")

                // A URL such as ...?state=fail&reason=credentials lands here; the success state
                // was already caught by exact match.
                if (state == "fail" && reason == "credentials") {
                    onLoginAttempted(
                        null,
                        LoginFlowEvent.WrongCredentials
                    )
                } else if (url != LOGIN_URL) {
                    onLoginAttempted(null, LoginFlowEvent.LoginErrorEvent(url))
                }
            }
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // A null request makes this the text "null", which matches no constant.
        val url = request?.url.toString()

        // Only a timeout on the login page is reported; other load errors get no callback here.
        if (
            url == LOGIN_URL &&
            error != null &&
            error.errorCode == ERROR_TIMEOUT
        ) {
            onLoginAttempted(
                null,
                LoginFlowEvent.LoginErrorEvent(
                    url,
                    "WebResourceLoadingError: Error Code: ${error.errorCode} Error Description: ${error.description}"
                )
            )
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        val url = request?.url.toString()

        // Any HTTP error status on the 2FA page is reported as a two-factor step.
        if (url == AUTH_2FACTOR_URL) {
            onLoginAttempted(
                null,
                LoginFlowEvent.TwoFactorAuth
            )
        } else if (
            url == LOGIN_URL &&
            errorResponse != null &&
            errorResponse.statusCode == HTTP_CODE_FORBIDDEN
        ) {
            // A 403 on the login page is treated as the captcha challenge.
            onCaptchaShown()
        }
    }

    private suspend fun executeLoginAttempt(
        view: WebView?,
        email: String,
        password: String
    ) {
        // Completed by checkLoginFormReady from the JavaScript callback; the loop below exits on
        // the first check after that.
        val isElementReady = CompletableDeferred<Boolean>()

        while (!isElementReady.isCompleted) {
            delay(500) // Wait before each check
            // Returns a boolean, which evaluateJavascript hands to the callback as JSON text.
            view?.evaluateJavascript(
                "(function() { return document.getElementsByName('login').length > 0; })();"
            ) { result ->
                if (view != null) {
                    checkLoginFormReady(
                        view = view,
                        email = email,
                        password = password,
                        isElementReady = isElementReady,
                        result = result
                    )
                }
            }
        }
    }

    private fun checkLoginFormReady(
        view: WebView,
        email: String,
        password: String,
        isElementReady: CompletableDeferred<Boolean>,
        result: String?
    ) {
        // Because the result is JSON, a true value arrives as the string true.
        if (result == "true") {
            Timber.d("Element is ready, executing JavaScript")
            val jsScript = loginScript(email, password)
            view.evaluateJavascript(jsScript, null)
            isElementReady.complete(true)
        } else {
            Timber.d("Element is not ready yet")
        }
    }

    private companion object {
        /**
         * Every URL below is compared as a plain string, so trailing slashes and query strings
         * must match exactly.
         */
        private const val HOME_PAGE_URL = "https://users.premierleague.com/"
        private const val PARSE_COOKIE_URL = "https://users.premierleague.com/?state=success"
        private const val ACCOUNTS_RECONFIRM_URL = "https://users.premierleague.com/users/reconfirm"
        private const val AUTH_2FACTOR_URL = "https://users.premierleague.com/2fa/login/"
        private const val LOGIN_URL = "https://users.premierleague.com/accounts/login/"
        private const val ERROR_TIMEOUT = android.webkit.WebViewClient.ERROR_TIMEOUT
        private const val HTTP_CODE_FORBIDDEN = 403
    }
}
