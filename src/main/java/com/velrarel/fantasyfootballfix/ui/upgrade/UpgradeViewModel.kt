/*
 * Drives the upgrade screen: it loads the user profile and billing offerings into a list of
 * screens, starts purchases and restores, and reports one-off outcomes through a shared event
 * flow. All screen data lives in one MutableStateFlow of UpgradeState, which each method updates
 * by copy, setting isLoading to true before its coroutine's work and back to false after it. The
 * view reads slices of that state through mapState and collects outcomes from getEvents. A
 * purchase needs a successful getFeatures run first, because that run fills the packages the
 * purchase looks up. It also needs a prior selectPlan call, or makePurchase does nothing.
 */
package com.velrarel.fantasyfootballfix.ui.upgrade

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import billing.BillingService
import billing.BillingStatus
import billing.OfferingsResult
import billing.PurchaseManager
import billing.PurchaseResult
import org.threeten.bp.Period
import com.revenuecat.purchases.Package
import app.extensions.map
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.model.FeatureBullet
import app.model.PlanOption
import model.ChoosePlan
import model.Feature
import app.repository.Result
import app.repository.UserProfileRepository
import uistate.UpgradeState

class UpgradeViewModel(
    private val billingManager: BillingService,
    private val billingRepository: PurchaseManager,
    private val userProfileRepository: UserProfileRepository
) : ViewModel() {

    /**
     * Keeps the raw billing packages behind the plan options so a purchase can map the chosen
     * PlanOption back to its Package by identifier. It is assigned only when offerings load
     * successfully.
     */
    private lateinit var packages: List<Package>

    private val uiState = MutableStateFlow(UpgradeState())
    /**
     * Converted once, so every mapState call derives from the same LiveData source.
     */
    private val uiStateLiveData = uiState.asLiveData()

    /**
     * Up to eight events can wait for a slow collector, so the non-suspending tryEmit calls below
     * do not fail. With no collector and no replay, emitted events are discarded.
     */
    private val mutableEvents =
        MutableSharedFlow<UpgradeEvent>(extraBufferCapacity = 8)
    private val eventFlow: SharedFlow<UpgradeEvent> = mutableEvents.asSharedFlow()

    /**
     * Read from current state on each access, so it reflects the latest selectPlan call. Marking
     * the first option isSelected in getFeatures does not set this; only selectPlan does.
     */
    private val selectedPlan get() = uiState.value.selectedPlan

    init {
        getFeatures()
    }

    fun getFeatures() {
        viewModelScope.launch {

            uiState.value = uiState.value.copy(isLoading = true)

            val authResult = userProfileRepository.getUserProfile()

            // Every failure path (profile error, rejected user id, offerings error) yields an
            // empty plan list rather than an error state.
            val plans = authResult.let { result ->
                when (result) {
                    is Result.Success -> {
                        // Offerings are fetched only after updateUserId returns true. Otherwise
                        // the plan list is empty.
                        if (billingManager.updateUserId(result.data.userId)) {
                            when (val offeringsResult = billingRepository.fetchOfferings()) {
                                is OfferingsResult.Success -> {

                                    // Stored before mapping so makePurchase can find the Package
                                    // by identifier. In the mapping, price micros are divided by
                                    // one million, so 4990000 becomes 4.99, and subscriptionPeriod
                                    // is parsed as an ISO-8601 period such as P1M.
                                    packages = offeringsResult.packages

                                    // Only the first package is marked selected. For example, with
                                    // three packages only index 0 gets isSelected = true.
                                    offeringsResult.packages.mapIndexed { index, packageItem ->
                                        PlanOption(
                                            id = packageItem.identifier,
                                            name = packageItem.product.title.removeSuffix(" (Premium App for FPL)"),
                                            price = packageItem.product.price,
                                            priceCurrencyCode = packageItem.product.priceCurrencyCode,
                                            priceAmount = packageItem.product.priceAmountMicros / 1_000_000.0,
                                            pricePeriod = Period.parse(packageItem.product.subscriptionPeriod),
                                            isSelected = index == 0
                                        )
                                    }
                                }

                                is OfferingsResult.Error -> emptyList()
                            }
                        } else {
                            emptyList()
                        }
                    }

                    is Result.Error -> emptyList()
                }
            }

            // The same bullets are attached to the choose-plan screen whatever plans were loaded.
            val sharedFeatures = listOf(
                FeatureBullet("Unlock Fix Rivals and add up to fifty squads to track"),
                FeatureBullet("Unlock your Price Change Watchlist with Push Notifications"),
                FeatureBullet("Unlock all fourteen Premium features on premiumapp.example"),
                FeatureBullet("Add your Mini-Leagues or live stats, optimisation, and ownership stats (league needs to be thirty teams or less)")
            )

            // The plan picker comes first, followed by three fixed feature pages in this order.
            val screens = listOf(
                UpgradeScreen.ChoosePlanScreen(
                    ChoosePlan(
                        plans = plans,
                        features = sharedFeatures
                    )
                ),
                UpgradeScreen.FeatureScreen(
                    feature = Feature(
                        imageUrl = "https://cdn.premiumapp.example/static/images/app/PremiumPagesApp1.png",
                        title = "Unlock Fix Rivals",
                        text = "Add up to fifty Rivals to create your own Mini-League, and track " +
                                "live score statistics and projected rank."
                    )
                ),
                UpgradeScreen.FeatureScreen(
                    feature = Feature(
                        imageUrl = "https://cdn.premiumapp.example/static/images/app/PremiumPagesApp2.png",
                        title = "Unlock Price Change Watchlist",
                        text = "Add up to fifty players to your Price Change Watchlist and " +
                                "receive push notifications when they are due to change in value."
                    )
                ),
                UpgradeScreen.FeatureScreen(
                    feature = Feature(
                        imageUrl = "https://cdn.premiumapp.example/static/images/app/PremiumPagesApp3.png",
                        title = "Unlock all Website Premium Features",
                        text = "Your App Subscription will unlock all 14 Premium features on " +
                                "premiumapp.example, giving you full website access. Result."
                    )
                )
            )

            // Loading is cleared and screens are set in one copy, so observers never see new
            // screens while loading is still true.
            uiState.value = uiState.value.copy(isLoading = false, screens = screens)

        }
    }

    fun makePurchase(activity: Activity) {
        // Copied to a local so the null check smart-casts and the coroutine uses the plan chosen
        // at call time, even if selectPlan runs again.
        val selectedPlan = selectedPlan
        if (selectedPlan != null) {

            viewModelScope.launch {

                uiState.value = uiState.value.copy(isLoading = true)

                // The selected option's id must match a loaded package identifier; first throws
                // when none matches.
                val packageToPurchase =
                    packages.first { it.identifier == selectedPlan.id }

                when (val purchaseResult =
                    billingRepository.purchase(
                        activity,
                        packageToPurchase
                    )) {
                    is PurchaseResult.Success -> {
                        // SuccessfulUpgrade is emitted before Back, so a collector receives the
                        // outcome before the navigation request.
                        mutableEvents.tryEmit(UpgradeEvent.UpgradeOutcome.SuccessfulUpgrade)
                        mutableEvents.tryEmit(UpgradeEvent.NavigationEvent.Back)
                    }

                    // A cancelled purchase emits no event; only the loading flag is cleared below.
                    PurchaseResult.UserCancelled -> {

                    }

                    is PurchaseResult.Error -> {
                        // The purchase error is reported with the FailedUpgrade case from
                        // RestoreFailure.
                        mutableEvents.tryEmit(UpgradeEvent.RestoreFailure.FailedUpgrade)
                    }
                }

                uiState.value = uiState.value.copy(isLoading = false)
            }
        }
    }

    fun restoreSubscription() {
        viewModelScope.launch {

            uiState.value = uiState.value.copy(isLoading = true)

            // Restore reuses PurchaseResult, and the subscription state comes from its
            // billingStatus.
            when (val restoreResult = billingRepository.checkPurchaseStatus()) {
                is PurchaseResult.Success -> {
                    when (restoreResult.billingStatus) {
                        // Unknown is reported to the user the same way as NotPurchased.
                        BillingStatus.Unknown, BillingStatus.NotPurchased -> {
                            mutableEvents.tryEmit(UpgradeEvent.UpgradeOutcome.SubscriptionStatus.NotPurchased)
                        }

                        BillingStatus.Expired -> {
                            mutableEvents.tryEmit(UpgradeEvent.UpgradeOutcome.SubscriptionStatus.Expired)
                        }

                        // Only a purchased status leads back out of the screen; NotPurchased and
                        // Expired leave the user on the upgrade screen.
                        BillingStatus.Purchased -> {
                            mutableEvents.tryEmit(UpgradeEvent.UpgradeOutcome.SubscriptionStatus.Restored)
                            mutableEvents.tryEmit(UpgradeEvent.NavigationEvent.Back)
                        }
                    }
                }

                PurchaseResult.UserCancelled -> {

                }

                is PurchaseResult.Error -> {
                    mutableEvents.tryEmit(UpgradeEvent.RestoreFailure.FailedRestoration)
                }
            }

            uiState.value = uiState.value.copy(isLoading = false)
        }
    }

    /**
     * Events are not replayed, so the screen must be collecting before it triggers a purchase or
     * restore.
     */
    fun getEvents() = eventFlow

    fun <T> mapState(property: (UpgradeState) -> T): LiveData<T> {
        // distinctUntilChanged drops consecutive equal values, so an observer of screens is not
        // re-notified when only isLoading flips.
        return uiStateLiveData.map(property).distinctUntilChanged()
    }

    /**
     * Stores the chosen plan and its message only; the isSelected flags inside the loaded plan
     * options are left unchanged.
     */
    fun selectPlan(planOption: PlanOption, selectedPlanMessage: String) {
        uiState.value = uiState.value.copy(
            selectedPlan = planOption,
            selectedPlanMessage = selectedPlanMessage
        )
    }
}
