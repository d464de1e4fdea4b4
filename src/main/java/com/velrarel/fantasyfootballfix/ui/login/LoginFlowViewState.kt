/*
 * Immutable state for the login screen, copied to change a field; a null error or message means
 * none is set.
 */
package com.velrarel.fantasyfootballfix.ui.login

data class LoginFlowViewState(
    val twoFactorCode: String? = null,
    val twoFactorCodeLength: Int = 6,
    val isLoading: Boolean = false,
    val isAuthenticating: Boolean = false,
    val isEntering2FA: Boolean = false,
    val isCaptchaShown: Boolean = false,
    val error: LoginError? = null,
    val message: LoginRetry? = null
) {
    /**
     * Error kinds: FplTimeOut and FplReconfirmAccount extend this class from their own files.
     */
    sealed class LoginError {
        data object Unknown : LoginError()

        sealed class FetchState : LoginError() {
            data object InitialDataFetch : FetchState()

            class FetchFailure(
                val errorMessage: String? = null
            ) : FetchState()
        }
    }

    /**
     * A retry prompt kept apart from errors; Relogin is its only case.
     */
    sealed class LoginRetry {
        data object Relogin : LoginRetry()
    }
}
