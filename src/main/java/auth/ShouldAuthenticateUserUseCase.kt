/*
 * Decides the login redirect from a single preference flag, read again on every call with nothing
 * cached.
 */
package auth

import app.pricing.PreferenceStore
import app.repository.TokenRepository

/**
 * Tells the launcher whether to send the user to login: true while no user is logged in. A stored
 * user whose token has run out stays logged in; the API client fetches a new token for them.
 */
class ShouldAuthenticateUserUseCase(
    private val tokenRepository: TokenRepository,
    private val preferenceStore: PreferenceStore
) {
    /**
     * A missing "logged_in" entry defaults to false, so a fresh install answers true.
     */
    operator fun invoke(): Boolean = !preferenceStore.getBoolean("logged_in", false)
}
