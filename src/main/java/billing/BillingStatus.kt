/*
 * Four fixed purchase states carried by a successful PurchaseResult.
 */
package billing

sealed class BillingStatus {
    data object Purchased : BillingStatus()
    data object Expired : BillingStatus()
    data object NotPurchased : BillingStatus()
    data object Unknown : BillingStatus()
}
