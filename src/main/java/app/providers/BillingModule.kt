/*
 * Builds the billing service from a Context and the purchase manager with no arguments. Each call
 * makes a new RevenueCat-backed object.
 */
package app.providers

import android.content.Context
import billing.BillingService
import billing.PurchaseManager
import billing.RevenueCatBillingManager
import billing.RevenueCatBillingRepository

object BillingModule {

    fun provideBillingService(context: Context): BillingService = RevenueCatBillingManager(context)

    fun providePurchaseManager(): PurchaseManager = RevenueCatBillingRepository()
}
