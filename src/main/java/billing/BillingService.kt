package billing

/**
 * Setup and identity contract for the billing SDK, with no SDK types.
 */
interface BillingService {

    // Used for user identification in the third-party billing SDK.
    suspend fun updateUserId(userId: String): Boolean

    // Used to initialize or configure the billing service instance.
    fun configure()

    // Enables or disables debug logging for the billing service.
    fun setDebugLogsEnabled(enabled: Boolean)
}
