/*
 * Defines the one-off signals the upgrade screen can receive: back navigation, purchase and
 * restore outcomes, and two failure kinds. Every leaf is a data object, so a receiver can match
 * them exhaustively with when.
 */
package com.velrarel.fantasyfootballfix.ui.upgrade

sealed class UpgradeEvent {

    sealed class NavigationEvent : UpgradeEvent() {
        data object Back : NavigationEvent()
    }

    sealed class UpgradeOutcome : UpgradeEvent() {
        data object SuccessfulUpgrade : UpgradeOutcome()

        sealed class SubscriptionStatus : UpgradeOutcome() {
            data object Restored : SubscriptionStatus()
            data object NotPurchased : SubscriptionStatus()
            data object Expired : SubscriptionStatus()
        }
    }

    sealed class RestoreFailure : UpgradeEvent() {
        data object FailedRestoration : RestoreFailure()
        data object FailedUpgrade : RestoreFailure()
    }
}
