// Stand-in for the in-app messaging SDK's settings response (not served), which the settings API
// answers; nothing reads its fields.
package com.seldevel.data.remote.sdksettings.response

class SdkSettingsResponse
