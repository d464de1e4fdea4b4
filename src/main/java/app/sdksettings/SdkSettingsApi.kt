/*
 * Retrofit endpoint that fetches mobile SDK settings for the account placed in the URL path.
 */
package app.sdksettings

import com.seldevel.data.remote.sdksettings.response.SdkSettingsResponse
import retrofit2.http.GET
import retrofit2.http.Path

internal interface SdkSettingsApi {
    @GET("bundle/accounts/{account}/mobile/settings")
    suspend fun getSdkSettings(
        @Path("account") account: String,
    ): SdkSettingsResponse
}
