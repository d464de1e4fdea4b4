package app.sdksettings

import com.seldevel.data.remote.sdksettings.response.SdkSettingsResponse
import lm.f_2
import lm.s_2

internal interface SdkSettingsApi {
    /**
     * Settings are requested per account, keyed by the account string.
     */
    @f_2("bundle/accounts/{account}/mobile/settings")
    suspend fun getSdkSettings(
        @s_2("account") account: String,
    ): SdkSettingsResponse
}
