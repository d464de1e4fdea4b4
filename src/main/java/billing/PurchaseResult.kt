/*
 * Outcome of a purchase or status check: a BillingStatus, the SDK error, or user cancellation.
 */
package billing

import com.revenuecat.purchases.PurchasesError

sealed class PurchaseResult {
    data class Success(val billingStatus: BillingStatus) : PurchaseResult()
    data class Error(val purchaseError: PurchasesError) : PurchaseResult()
    object UserCancelled : PurchaseResult()

    /**
     * A when expression over a sealed class must be exhaustive, so a new subclass needs a label
     * here.
     */
    override fun toString(): String = when (this) {
        is Success -> "Success[billingStatus=$billingStatus]"
        UserCancelled -> "UserCancelled"
        is Error -> "Error[$purchaseError]"
    }
}
