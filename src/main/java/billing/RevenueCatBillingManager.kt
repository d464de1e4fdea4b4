/*
 * Implements BillingService on the RevenueCat SDK's process-wide Purchases instance, turning its
 * callbacks into suspend results.
 */
package billing

import android.content.Context
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchaserInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

class RevenueCatBillingManager(private val context: Context) : BillingService {
    /**
     * Identifies the user with RevenueCat; returns whether it succeeded.
     */
    override suspend fun updateUserId(userId: String): Boolean = withContext(Dispatchers.IO) {
        // Turns the callback-based identify into a Boolean: false on any SDK error, true once
        // purchaser info arrives.
        suspendCancellableCoroutine { continuation ->
            Purchases.sharedInstance.identify(userId, object : ReceivePurchaserInfoListener {
                override fun onError(error: PurchasesError) {
                    // The isActive check skips resuming a continuation that was cancelled or has
                    // already been resumed.
                    if (continuation.isActive) continuation.resume(false)
                }

                override fun onReceived(purchaserInfo: PurchaserInfo) {
                    if (continuation.isActive) continuation.resume(true)
                }
            })
        }
    }

    /**
     * Must run before updateUserId, since sharedInstance is only set up once configure has run.
     */
    override fun configure() {
        Purchases.configure(context, "YOUR_REVENUECAT_API_KEY")
    }

    override fun setDebugLogsEnabled(enabled: Boolean) {
        // This is a global SDK flag, so it affects every Purchases call in the process.
        Purchases.debugLogsEnabled = enabled
    }
}
