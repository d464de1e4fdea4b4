/*
 * Outcomes of a sign-in attempt reported by the web client; only the error case carries data.
 */
package com.velrarel.fantasyfootballfix.ui.login

sealed class LoginFlowEvent {
    data object WrongCredentials : LoginFlowEvent()
    data object TwoFactorAuth : LoginFlowEvent()
    data object ReconfirmAccount : LoginFlowEvent()
    /**
     * errorMessage is private and defaults to an empty string, not null.
     */
    class LoginErrorEvent(
        val url: String,
        private val errorMessage: String? = ""
    ) : LoginFlowEvent()
}
