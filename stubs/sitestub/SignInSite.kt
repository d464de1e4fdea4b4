// Stand-in for the game website's sign-in pages (users.premierleague.com, not reachable here) as
// the login web view sees them: loading the login URL reaches the home page with the login form;
// the app's script fills and submits it; known credentials end on /?state=success with the
// pl_profile cookie set in CookieManager, an account with two-factor sign-in first reaches
// /2fa/login/ and succeeds once the right code is submitted (a wrong one answers HTTP 400 on that
// page), wrong credentials end on ?state=fail&reason=credentials. A web view (under Robolectric,
// sitestub.ShadowSignInWebView in the tests) hands its page loads and scripts to a Session.
package sitestub

import android.webkit.CookieManager
import org.json.JSONArray

object SignInSite {
    const val HOME_URL = "https://users.premierleague.com/"
    const val LOGIN_URL = "https://users.premierleague.com/accounts/login/"
    const val SUCCESS_URL = "https://users.premierleague.com/?state=success"
    const val FAIL_URL = "https://users.premierleague.com/?state=fail&reason=credentials"
    const val TWO_FACTOR_URL = "https://users.premierleague.com/2fa/login/"

    /** Game accounts; the same people as the API stand-in's users. */
    class Account(val password: String, val profileId: String, val twoFactorCode: String? = null)

    val accounts = mapOf(
        "ann@example.com" to Account("goal-line", "1001"),
        "raj@example.com" to Account("offside-trap", "1002", twoFactorCode = "246810"),
        "sam@example.com" to Account("late-sub", "1003"),
    )

    /** What the web view shows of the site's answers. */
    interface Page {
        fun finished(url: String)
        fun httpError(url: String, statusCode: Int)
    }

    /** One web view's visit. */
    class Session(private val page: Page) {
        var url: String? = null
            private set
        private var pending: Account? = null

        fun load(url: String) = show(if (url == LOGIN_URL) HOME_URL else url)

        /** Runs one of the scripts the app sends; returns the JSON-encoded result. */
        fun evaluate(script: String): String {
            if (script.contains("getElementsByName('login').length")) return (url == HOME_URL).toString()
            val email = jsString(script, "getElementsByName('login')[0].value=")
            val password = jsString(script, "getElementsByName('password')[0].value=")
            if (email != null && password != null && url == HOME_URL) submitLogin(email, password)
            val code = jsonString(script, "getElementById('id_login_token').value=")
            if (code != null && url == TWO_FACTOR_URL) submitCode(code)
            return "null"
        }

        private fun submitLogin(email: String, password: String) {
            val account = accounts[email]?.takeIf { it.password == password } ?: return show(FAIL_URL)
            if (account.twoFactorCode == null) return signIn(account)
            pending = account
            show(TWO_FACTOR_URL)
        }

        private fun submitCode(code: String) {
            val account = pending ?: return
            if (code == account.twoFactorCode) return signIn(account)
            page.httpError(TWO_FACTOR_URL, 400)
            show(TWO_FACTOR_URL)
        }

        private fun signIn(account: Account) {
            pending = null
            CookieManager.getInstance().setCookie(HOME_URL, "pl_profile=\"${account.profileId}\"; Path=/")
            show(SUCCESS_URL)
        }

        private fun show(url: String) {
            this.url = url
            page.finished(url)
        }

        /** The single-quoted JavaScript string after [prefix], unescaped. */
        private fun jsString(script: String, prefix: String): String? {
            val start = script.indexOf("$prefix'").takeIf { it >= 0 }?.plus(prefix.length + 1) ?: return null
            val out = StringBuilder()
            var i = start
            while (i < script.length && script[i] != '\'') {
                if (script[i] == '\\' && i + 1 < script.length) {
                    i++
                    when (script[i]) {
                        'n' -> out.append('\n')
                        'r' -> out.append('\r')
                        'u' -> { out.append(script.substring(i + 1, i + 5).toInt(16).toChar()); i += 4 }
                        else -> out.append(script[i])
                    }
                } else {
                    out.append(script[i])
                }
                i++
            }
            return out.toString()
        }

        /** The double-quoted JSON string after [prefix]. */
        private fun jsonString(script: String, prefix: String): String? {
            val start = script.indexOf(prefix).takeIf { it >= 0 }?.plus(prefix.length) ?: return null
            val end = script.indexOf(";\n", start).takeIf { it >= 0 } ?: script.indexOf(';', start)
            return JSONArray("[" + script.substring(start, end) + "]").getString(0)
        }
    }
}
