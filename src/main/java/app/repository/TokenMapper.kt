/*
 * Converts a remote token into the app Token model by copying the token string and the profile
 * expiry.
 */
package app.repository

import com.velrarel.fantasyfootballfix.data.api.model.remote.RemoteToken
import com.velrarel.fantasyfootballfix.data.model.Token

fun RemoteToken.toToken(): Token {
    return buildToken(this)
}

private fun buildToken(token: RemoteToken): Token {
    return Token(token.token, token.profileExpiry)
}
