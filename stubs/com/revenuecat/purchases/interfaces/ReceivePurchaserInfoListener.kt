// Stand-in for RevenueCat's ReceivePurchaserInfoListener (not served); see ../Purchases.kt.
package com.revenuecat.purchases.interfaces

import com.revenuecat.purchases.PurchaserInfo
import com.revenuecat.purchases.PurchasesError

interface ReceivePurchaserInfoListener {
    fun onReceived(purchaserInfo: PurchaserInfo)
    fun onError(error: PurchasesError)
}
