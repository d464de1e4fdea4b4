/*
 * Carries either the fetched RevenueCat packages or the SDK error returned in their place.
 */
package billing

import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchasesError

sealed class OfferingsResult {
    data class Success(val packages: List<Package>) : OfferingsResult()
    data class Error(private val purchaseError: PurchasesError) : OfferingsResult()
}
