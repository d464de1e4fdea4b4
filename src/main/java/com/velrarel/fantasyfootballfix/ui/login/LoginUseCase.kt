/*
 * Logs a user in by first getting a token from TokenRepository, then loading the user profile, and
 * only after both succeed identifying the user with Seldevel. A failure at either step ends the
 * chain and comes back as an app.migration.Result.Error, so callers handle one result type.
 */
package com.velrarel.fantasyfootballfix.ui.login

import app.repository.TokenRepository
import app.repository.UserProfileRepository
import com.seldevel.Seldevel

class LoginUseCase(
    private val tokenRepository: TokenRepository,
    private val userProfileRepository: UserProfileRepository,
    private val seldevel: Seldevel
) {
    suspend operator fun invoke(email: String, password: String, plProfileCookie: String): app.migration.Result<Unit> {
        return when (val tokenResult = tokenRepository.login(email, password, plProfileCookie)) {
            is app.migration.Result.Error -> tokenResult
            is app.migration.Result.Success -> {
                // Profile errors arrive as app.repository.Result and are rewrapped into
                // app.migration.Result, keeping both the exception and the code.
                when (val profileResult = userProfileRepository.getUserProfile()) {
                    is app.repository.Result.Success -> {
                        // Seldevel is identified only once the profile has loaded.
                        seldevel.identify(profileResult.data.seldevelUserId)
                        app.migration.Result.Success(Unit)
                    }
                    is app.repository.Result.Error -> app.migration.Result.Error(
                        profileResult.exception,
                        profileResult.code
                    )
                }
            }
        }
    }
}
