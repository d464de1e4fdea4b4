/*
 * Shows a login page in an Android WebView inside Compose and connects it to FPLWebViewClient with
 * the given credentials and callbacks. The factory builds the WebView once, wipes its stored web
 * data, turns on JavaScript, and keeps it in remembered state. When twoFactorCode becomes
 * non-null, an effect runs a script in that WebView that fills the token field and submits the
 * form.
 */
package com.velrarel.fantasyfootballfix.ui.login

import android.annotation.SuppressLint
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.google.accompanist.web.WebView as AccompanistWebView
import com.google.accompanist.web.rememberWebViewState
import org.json.JSONObject
import timber.log.Timber

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun FPLAuthWebView(
    email: String,
    password: String,
    twoFactorCode: String?,
    onLoginAttempted: (String?, LoginFlowEvent?) -> Unit,
    onEnter2FA: () -> Unit,
    onCaptchaShown: () -> Unit,
    onLoadingUserLoginScreen: () -> Unit,
    modifier: Modifier = Modifier,
    url: String = "https://users.premierleague.com/accounts/login/",
) {
    val state = rememberWebViewState(url)
    val scope = rememberCoroutineScope()

    // This is remembered without keys, so the client keeps the email, password and callbacks from
    // the first composition and never sees later values.
    val webViewClient = remember {
        FPLWebViewClient(
            lifecycleScope = scope,
            email = email,
            password = password,
            onLoginAttempted = onLoginAttempted,
            onEnter2FA = onEnter2FA,
            onCaptchaShown = onCaptchaShown,
            onLoadingUserLoginScreen = onLoadingUserLoginScreen
        )
    }

    // We need the webView to persist across compositions so that we can send the 2FA code
    // This is created in the WebView factory and used here in the LaunchedEffect
    var webView: WebView? by remember {
        mutableStateOf(null)
    }

    // If there's a 2FA code by this point then it's been entered so send it
    LaunchedEffect(twoFactorCode) {
        if (twoFactorCode != null) {
            Timber.i("2FA code received")
            // The code is passed through JSONObject.quote, so 12"3 becomes the escaped literal
            // "12\"3". If the factory has not run yet, webView is null and nothing is sent until
            // twoFactorCode changes again.
            webView?.evaluateJavascript(jsSubmitTwoFactor(twoFactorCode), null)
        }
    }

    AccompanistWebView(
        state = state,
        client = webViewClient,
        factory = {
            WebView(it).apply {
                // The data is wiped before JavaScript is enabled, so no cookies or storage from an
                // earlier login carry into this session.
                clearWebData()
                settings.javaScriptEnabled = true
                webView = this
            }
        },
        modifier = modifier,
        captureBackPresses = false
    )
}

private fun WebView.clearWebData() {
    // WebStorage and CookieManager are app-wide, so this clears data for every WebView in the
    // process, not only this one.
    WebStorage.getInstance().deleteAllData()

    CookieManager.getInstance().run {
        removeAllCookies(null)
        flush()
    }
    clearCache(true)

    clearFormData()
    clearHistory()
    clearSslPreferences()
}

/**
 * Submit the 2FA code
 */
private fun jsSubmitTwoFactor(twoFactorCode: String) =
    """
            javascript:(function() {
            document.getElementById('id_login_token').value=${JSONObject.quote(twoFactorCode)};
            document.getElementsByClassName('ism-form')[0].submit();
            })()
            """.trimIndent()
