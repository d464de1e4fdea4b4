/*
 * Gets and stores the auth token. login fetches a token with the given credentials and, on
 * success, saves it along with the email, the password and the cookie, which getToken reuses when
 * it has to fetch again.
 */
package app.repository

import app.data.remote.GetTokenRemoteDataSource
import app.migration.DataRepository
import app.migration.Result
import com.velrarel.fantasyfootballfix.data.model.Token
import java.time.Instant

class TokenRepository(
    private val getTokenRemoteDataSource: GetTokenRemoteDataSource,
    private val dataManager: DataRepository
) {
    
    fun getTokenExpiry(): Instant? {
        val expiry = dataManager.profileExpiry
        // Returns null when no expiry is stored; otherwise the text is parsed as an ISO-8601
        // instant, and Instant.parse throws if it is in another format.
        return expiry?.let { Instant.parse(it) }
    }

    suspend fun getToken(forceRefresh: Boolean): String {
        val oldToken = dataManager.token
        // A refresh needs stored user details; with no user, or on a remote error, an empty string
        // is returned.
        if (forceRefresh || oldToken.isEmpty()) {
            dataManager.user?.let { user ->
                val plProfileCookie = dataManager.plProfileCookie
                return when (val token = getTokenRemoteDataSource.getToken(user.email, user.password, plProfileCookie)) {
                    is Result.Success -> {
                        dataManager.saveToken(token.data.toToken())
                        // Reads the token back from storage after saving it.
                        dataManager.token
                    }
                    is Result.Error -> {
                        ""
                    }
                }
            }
        } else {
            return dataManager.token
        }
        return ""
    }

    suspend fun login(email : String, password: String, plProfileCookie:String): Result<Token> {
        return when (val token = getTokenRemoteDataSource.getToken(email, password, plProfileCookie)) {
            is Result.Success -> {
                val tokenData = token.data.toToken()
                dataManager.saveToken(tokenData)
                dataManager.saveUserDetails(email, password)
                dataManager.plProfileCookie = plProfileCookie
                Result.Success(tokenData)
            }
            is Result.Error -> {
                Result.Error(token.exception, token.code)
            }
        }
    }
}
