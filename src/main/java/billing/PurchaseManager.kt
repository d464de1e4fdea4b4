package billing

import android.app.Activity
import com.revenuecat.purchases.Package

/**
 * Purchase operations return sealed results, so callers must handle cancellation and errors.
 */
interface PurchaseManager {

    // Starts a purchase flow for a specific package.
    suspend fun purchase(activity: Activity, packageToPurchase: Package): PurchaseResult

    // Fetches the available packages.
    suspend fun fetchOfferings(): OfferingsResult

    // Checks the current user's purchase status.
    suspend fun checkPurchaseStatus(): PurchaseResult
}
