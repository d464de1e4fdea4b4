/*
 * Drives FPLWebViewClient in a Robolectric WebView whose shadow serves the sign-in site, and
 * records what the client reports back. Each test calls signIn, which attaches a fresh client
 * bound to scope, loads the login URL and idles the main looper. The tests then check attempts and
 * twoFactorPrompts.
 */
package com.velrarel.fantasyfootballfix.ui.login

import android.app.Application
import android.os.Looper
import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sitestub.ShadowSignInWebView
import sitestub.SignInSite
import java.util.concurrent.TimeUnit

/** The web view client driving the sign-in site stand-in, as FPLAuthWebView sets it up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowSignInWebView::class])
class FplWebSignInTest {
    /**
     * The Main dispatcher runs the client's coroutines on the looper that signIn idles.
     * SupervisorJob keeps one failing child from cancelling its siblings, and tearDown cancels the
     * whole scope after each test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Each onLoginAttempted call is appended in order as (cookie, event). The tests expect a
     * success to have a cookie and a null event, and a refusal the reverse.
     */
    private val attempts = mutableListOf<Pair<String?, LoginFlowEvent?>>()
    private var twoFactorPrompts = 0

    @After
    fun tearDown() = scope.cancel()

    private fun signIn(email: String, password: String) {
        val webView = WebView(RuntimeEnvironment.getApplication())
        webView.webViewClient = FPLWebViewClient(
            lifecycleScope = scope,
            email = email,
            password = password,
            onLoginAttempted = { cookie, event -> attempts += cookie to event },
            onEnter2FA = { twoFactorPrompts++ },
            onCaptchaShown = {},
            onLoadingUserLoginScreen = {},
        )
        webView.loadUrl(SignInSite.LOGIN_URL)
        // Five one-second idles of the main looper give page loads, script callbacks and delayed
        // posts time to finish before the asserts; fewer could leave the flow half done.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS) }
    }

    @Test
    fun knownCredentialsReportTheProfileCookieWithoutQuotes() {
        signIn("ann@example.com", "goal-line")

        // Exactly one attempt is expected, and its cookie is the bare "1001", with no surrounding
        // quotes.
        assertEquals(listOf<Pair<String?, LoginFlowEvent?>>("1001" to null), attempts)
    }

    @Test
    fun wrongCredentialsAreReportedAsSuch() {
        signIn("ann@example.com", "it's wrong")

        assertEquals(listOf<Pair<String?, LoginFlowEvent?>>(null to LoginFlowEvent.WrongCredentials), attempts)
    }

    @Test
    fun aTwoFactorAccountIsAskedForItsCodeOnce() {
        signIn("raj@example.com", "offside-trap")

        assertEquals(1, twoFactorPrompts)
        assertTrue(attempts.isEmpty())
    }
}
