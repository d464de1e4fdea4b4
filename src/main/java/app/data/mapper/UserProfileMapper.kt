/*
 * Copies email, userId and seldevelUserId from a RemoteUserProfile into a new UserProfile
 * unchanged, with no conversion or validation.
 */
package app.data.mapper

import com.velrarel.fantasyfootballfix.data.api.model.response.RemoteUserProfile
import com.velrarel.fantasyfootballfix.data.model.UserProfile

class UserProfileMapper {
    fun map(remoteUserProfile: RemoteUserProfile) = UserProfile(
        email = remoteUserProfile.email,
        userId = remoteUserProfile.userId,
        seldevelUserId = remoteUserProfile.seldevelUserId,
    )
}
