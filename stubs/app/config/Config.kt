// Stand-in for the in-app messaging SDK's configuration types (not served): the config that the
// Koin module resolves, and the account that the settings call and the database name use.
package app.config

interface ConfigProvider

class SdkSettingsConfig(val account: String) {
    fun accountId(): String = account
}
