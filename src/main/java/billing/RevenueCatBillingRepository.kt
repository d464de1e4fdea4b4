/*
 * Wraps the callback-based RevenueCat Purchases singleton in suspend functions for buying a
 * package, loading the current offering's packages and restoring purchases to read entitlement
 * status. Each call suspends in suspendCancellableCoroutine and is resumed by whichever of the two
 * callbacks fires, but only while the continuation is still active. PurchasesError values come
 * back as PurchaseResult or OfferingsResult values instead of exceptions. Purchase and restore
 * errors go through mapOrHandleError, which wraps a fixed set of codes directly and passes the
 * rest to a per-operation mapper, logging to Crashlytics along the way. Purchase status is read
 * from the "premium" entitlement.
 */
package billing

import android.app.Activity

import com.android.billingclient.api.Purchase

import com.google.firebase.crashlytics.FirebaseCrashlytics

import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaserInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.purchasePackageWith
import com.revenuecat.purchases.restorePurchasesWith

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import kotlin.coroutines.resume

import timber.log.Timber

/**
 * Every result crosses into callers as PurchaseResult or OfferingsResult, and PurchasesError never
 * escapes as an exception.
 */
internal class RevenueCatBillingRepository : PurchaseManager {

    private fun toPurchaseState(info: PurchaserInfo): BillingStatus {
        val purchaseState = resolvePurchaseState(info)
        return purchaseState
    }

    /**
     * The map lookup and the safe call give three cases. An entitlement that is present and active
     * gives Purchased. One that is present but inactive gives Expired. If there is no "premium"
     * key, the lookup is null and the result is NotPurchased.
     */
    private fun resolvePurchaseState(purchaserInfo: PurchaserInfo) =
        when (purchaserInfo.entitlements["premium"]?.isActive) {
            true -> BillingStatus.Purchased.also {
                Timber.d("Purchased")
            }

            false -> BillingStatus.Expired.also { Timber.d("Expired") }
            null -> BillingStatus.NotPurchased.also { Timber.d("Not Purchased") }
        }

    private fun logBillingError(error: PurchaseResult.Error) {
        FirebaseCrashlytics.getInstance().log(error.toString())
    }

    /**
     * Logs the error and then wraps it. It is the fallback when the caller supplied no
     * handleUnmapped.
     */
    private fun PurchasesError.carryOnAndLog(): PurchaseResult.Error {
        logPurchaseError(this)
        return PurchaseResult.Error(this)
    }

    private fun logPurchaseError(
        purchasesError: PurchasesError
    ) {
        FirebaseCrashlytics.getInstance()
            .log("Newly added purchase error: $purchasesError")
    }

    /**
     * Forwards to mapPurchaseErrorWith unchanged, so both names give the same result.
     */
    private fun PurchasesError.mapOrHandleError(
        handleUnmapped: ((PurchasesError) -> PurchaseResult)? = null
    ): PurchaseResult =
        mapPurchaseErrorWith(handleUnmapped)

    private fun PurchasesError.mapPurchaseErrorWith(
        handleUnmapped: ((PurchasesError) -> PurchaseResult)? = null
    ): PurchaseResult {
        // Codes in the listed group are wrapped as Error without the "Newly added purchase error"
        // log. Any other code goes to handleUnmapped if one is given; only without a handler does
        // it fall to carryOnAndLog. For example, ProductAlreadyPurchasedError during purchase
        // reaches processPurchaseError and becomes Success(Purchased).
        val error: PurchaseResult = when (code) {
            PurchasesErrorCode.NetworkError,
            PurchasesErrorCode.UnexpectedBackendResponseError,
            PurchasesErrorCode.UnknownBackendError,
            PurchasesErrorCode.StoreProblemError,
            PurchasesErrorCode.OperationAlreadyInProgressError,
            PurchasesErrorCode.InvalidCredentialsError,
            PurchasesErrorCode.InvalidAppUserIdError,
            PurchasesErrorCode.UnknownError
                -> wrapPurchaseError()

            else ->
                handleUnmapped?.invoke(this) ?: carryOnAndLog()
        }
        // Only Error results are written to Crashlytics here. A Success built by the handler
        // passes through unlogged. An unmapped code that the handler turns into an Error is
        // therefore logged twice: once by logPurchaseError and once here.
        return error.let {
            if (it is PurchaseResult.Error) {
                logBillingError(it)
            }
            return@let it
        }
    }

    private fun PurchasesError.mapPurchaseError(): PurchaseResult {
        return when (code) {
            // A purchase that fails because the product is already owned is reported as a
            // successful Purchased result, so callers treat the user as entitled.
            PurchasesErrorCode.ProductAlreadyPurchasedError -> {
                FirebaseCrashlytics.getInstance()
                    .log("ProductAlreadyPurchasedError")
                PurchaseResult.Success(BillingStatus.Purchased)
            }
            else -> {
                logPurchaseError(this)
                wrapPurchaseError()
            }
        }
    }

    private fun PurchasesError.mapRestoreError(): PurchaseResult = run {
        when (code) {
            // These receipt codes are wrapped without the extra log line. Every other code is
            // logged first. Either way the result is an Error.
            PurchasesErrorCode.MissingReceiptFileError,
            PurchasesErrorCode.InvalidReceiptError,
            PurchasesErrorCode.ReceiptAlreadyInUseError
                -> wrapPurchaseError()
            else -> {
                logPurchaseError(this)
                wrapPurchaseError()
            }
        }
    }

    private fun PurchasesError.wrapPurchaseError(): PurchaseResult {
        return PurchaseResult.Error(this)
    }

    private fun processPurchaseError(
        error: PurchasesError
    ): PurchaseResult {
        return error.mapPurchaseError()
    }

    private fun processRestoreError(
        error: PurchasesError
    ): PurchaseResult {
        return error.mapRestoreError()
    }

    /**
     * A user cancellation becomes UserCancelled rather than an error. Every other failure is
     * mapped with processPurchaseError as the fallback for codes outside the common group. The
     * isActive checks skip resuming once the coroutine is cancelled or already resumed.
     */
    override suspend fun purchase(
        activity: Activity,
        packageToPurchase: Package
    ): PurchaseResult =
        suspendCancellableCoroutine { continuation ->
            Purchases.sharedInstance.purchasePackageWith(
                activity,
                packageToPurchase,
                onError = { error: PurchasesError, userCancelled: Boolean ->
                    if (continuation.isActive) {
                        // True here means the failure was not a user cancellation.
                        when (userCancelled.not()) {
                            true ->
                                continuation.resume(
                                    error.mapOrHandleError(
                                        ::processPurchaseError
                                    )
                                )

                            else -> {
                                Timber.d("User cancelled purchase for %s", packageToPurchase.identifier)
                                continuation.resume(PurchaseResult.UserCancelled)
                            }
                        }
                    }
                },
                onSuccess = { purchase: Purchase, _: PurchaserInfo ->
                    Timber.d("Purchased %s", purchase)
                    if (continuation.isActive) {
                        // The PurchaserInfo from the callback is ignored. A successful purchase is
                        // reported as Purchased without checking the entitlement.
                        continuation.resume(PurchaseResult.Success(BillingStatus.Purchased))
                    }
                }
            )
        }

    /**
     * The callback is registered on Dispatchers.IO. After it resumes, the coroutine continues on
     * IO until withContext returns to the caller's dispatcher.
     */
    override suspend fun fetchOfferings(): OfferingsResult =
        withContext(Dispatchers.IO) {
            suspendCancellableCoroutine { continuation ->
                Purchases.sharedInstance.getOfferingsWith(
                    onError = { error: PurchasesError ->
                        if (continuation.isActive) {
                            continuation.resume(OfferingsResult.Error(error))
                        }
                    },
                    onSuccess = { offerings: Offerings ->
                        val carsbakOfferings: List<Package>? =
                            offerings.current?.availablePackages?.takeIf(
                                List<Package>::isNotEmpty
                            )
                        if (continuation.isActive) {
                            // takeIf turns an empty list into null, and orEmpty turns null back
                            // into an empty list. A missing current offering, null packages and an
                            // empty package list all therefore produce Success with an empty list.
                            // Errors are wrapped without mapping or logging.
                            continuation.resume(
                                OfferingsResult.Success(
                                    carsbakOfferings
                                        .orEmpty()
                                )
                            )
                        }
                    }
                )
            }
        }

    /**
     * The status is obtained through restorePurchasesWith, so every status check also performs a
     * restore. On success the returned PurchaserInfo is converted with the "premium" entitlement
     * rule.
     */
    override suspend fun checkPurchaseStatus(): PurchaseResult {
        return suspendCancellableCoroutine { continuation ->
            Purchases.sharedInstance.restorePurchasesWith(
                onError = { purchaserError: PurchasesError ->
                    if (continuation.isActive) {
                        // Restore errors outside the common group go to processRestoreError. That
                        // path wraps every such code as an Error, so a restore error never becomes
                        // a Success.
                        continuation
                            .resume(purchaserError.mapOrHandleError(::processRestoreError))
                    }
                },
                onSuccess = { info: PurchaserInfo ->
                    val billingStatus = toPurchaseState(info)
                    if (continuation.isActive) {
                        continuation.resume(
                            PurchaseResult
                                .Success(
                                    billingStatus = billingStatus
                                )
                        )
                    }
                }
            )
        }
    }
}
