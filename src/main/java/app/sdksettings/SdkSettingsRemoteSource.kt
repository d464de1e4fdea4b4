/*
 * Fetches SDK settings for the account named in SdkSettingsConfig through SdkSettingsApi. The
 * request runs inside NetworkCallRunner.call, so the caller receives a Result typed as either the
 * settings response or an ApiError.
 */
package app.sdksettings

import app.config.SdkSettingsConfig
import app.network.ApiError
import app.network.NetworkCallRunner
import app.util.Result
import com.seldevel.data.remote.sdksettings.response.SdkSettingsResponse

internal class SdkSettingsRemoteSource(
    private val service: SdkSettingsApi,
    private val config: SdkSettingsConfig,
) {
    suspend fun sdkSettings(): Result<SdkSettingsResponse, ApiError> {
        return NetworkCallRunner.call {
            service.getSdkSettings(config.account)
        }
    }

    internal companion object
}
