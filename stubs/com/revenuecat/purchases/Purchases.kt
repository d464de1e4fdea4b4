// Stand-in for the RevenueCat Purchases SDK (com.revenuecat.purchases, not served): no store and
// no backend. It answers unpaid: the current offering lists a monthly and a yearly plan, a purchase
// never completes (StoreProblemError), and a restore finds no entitlement. Only a test's own call to
// setAnswers may make it answer otherwise.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener

class Purchases private constructor() {

    /**
     * Fixed here; RevenueCat loads offerings from its backend and the store.
     */
    internal var offerings: Offerings = Offerings(
        Offering(
            "default",
            listOf(
                Package("\$rc_monthly", subscription("premium_monthly", "Monthly (Premium App for FPL)", "£3.99", 3_990_000, "P1M")),
                Package("\$rc_annual", subscription("premium_yearly", "Yearly (Premium App for FPL)", "£29.99", 29_990_000, "P1Y"))
            )
        )
    )
    internal var purchaseError: PurchasesError =
        PurchasesError(PurchasesErrorCode.StoreProblemError, "No store here")
    internal var userCancelled = false
    internal var purchaserInfo = PurchaserInfo(emptyMap())

    var appUserID: String = "anonymous"
        private set

    /**
     * RevenueCat also fetches this user's info from its backend; here the stored info answers.
     */
    fun identify(appUserID: String, listener: ReceivePurchaserInfoListener) {
        this.appUserID = appUserID
        listener.onReceived(purchaserInfo)
    }

    /** For tests only: replaces the answers of this instance. */
    fun setAnswers(offerings: Offerings? = null, purchaseError: PurchasesError? = null,
                   userCancelled: Boolean = false, purchaserInfo: PurchaserInfo? = null) {
        offerings?.let { this.offerings = it }
        purchaseError?.let { this.purchaseError = it }
        this.userCancelled = userCancelled
        purchaserInfo?.let { this.purchaserInfo = it }
    }

    companion object {
        @JvmStatic
        var debugLogsEnabled = false

        @JvmStatic
        lateinit var sharedInstance: Purchases
            private set

        @JvmStatic
        fun configure(context: Context, apiKey: String): Purchases =
            Purchases().also { sharedInstance = it }

        private fun subscription(sku: String, title: String, price: String, micros: Long, period: String) =
            SkuDetails(
                "{\"productId\":\"$sku\",\"type\":\"subs\",\"title\":\"$title\",\"price\":\"$price\"," +
                    "\"price_amount_micros\":$micros,\"price_currency_code\":\"GBP\",\"subscriptionPeriod\":\"$period\"}"
            )
    }
}

class Offerings(val current: Offering?)

class Offering(val identifier: String, val availablePackages: List<Package>)

class Package(val identifier: String, val product: SkuDetails)

class EntitlementInfo(val identifier: String, val isActive: Boolean)

class PurchaserInfo(val entitlements: Map<String, EntitlementInfo>)

class PurchasesError(val code: PurchasesErrorCode, val underlyingErrorMessage: String? = null) {
    override fun toString() = "PurchasesError(code=$code, underlyingErrorMessage=$underlyingErrorMessage)"
}

enum class PurchasesErrorCode {
    UnknownError, PurchaseCancelledError, StoreProblemError, ProductAlreadyPurchasedError,
    InvalidReceiptError, MissingReceiptFileError, NetworkError, InvalidCredentialsError,
    UnexpectedBackendResponseError, ReceiptAlreadyInUseError, InvalidAppUserIdError,
    OperationAlreadyInProgressError, UnknownBackendError
}

fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
    onSuccess(offerings)
}

fun Purchases.purchasePackageWith(
    activity: Activity,
    packageToPurchase: Package,
    onError: (PurchasesError, Boolean) -> Unit,
    onSuccess: (Purchase, PurchaserInfo) -> Unit
) {
    // onSuccess is never called here, so no purchase completes; RevenueCat runs the store's
    // billing flow.
    if (userCancelled) {
        onError(PurchasesError(PurchasesErrorCode.PurchaseCancelledError), true)
    } else {
        onError(purchaseError, false)
    }
}

fun Purchases.restorePurchasesWith(onError: (PurchasesError) -> Unit, onSuccess: (PurchaserInfo) -> Unit) {
    // Answers the stored info without querying the store, unlike RevenueCat, which syncs the
    // store's purchases.
    onSuccess(purchaserInfo)
}
