/*
 * Tests UpgradeViewModel over the billing service that BillingModule provides for the Robolectric
 * application, and over a UserProfileRepository on a StandInApi logged in as ANN. setUp collects
 * the model's events into a list and observes its screens forever, then waits until the first
 * screens arrive, so every test starts from them. A test acts on the model (select and buy,
 * restore, or a tap on the plan page) and polls the looper with await until an event or state
 * change lands. HostActivity hands the activity-scoped lookups the same model the test holds.
 * tearDown puts the locale back, cancels the collector and stops the API.
 */
package com.velrarel.fantasyfootballfix.ui.upgrade

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import chooseplan.ChoosePlanFragment
import com.velrarel.fantasyfootballfix.R
import app.data.mapper.UserProfileMapper
import app.data.remote.UserProfileRemoteDataSource
import app.model.PlanOption
import app.network.StandInApi
import app.network.StandInApi.Companion.ANN
import app.network.StandInApi.Companion.PASSWORD
import app.providers.BillingModule
import app.repository.UserProfileRepository
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.Period
import java.util.Locale

/** The upgrade screen's view model on the billing stand-in (unpaid) and the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class UpgradeViewModelTest {
    private lateinit var api: StandInApi
    private lateinit var viewModel: UpgradeViewModel
    /**
     * Kept in emission order; tests compare the whole list.
     */
    private val events = mutableListOf<UpgradeEvent>()
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    /**
     * Null until the screens LiveData first delivers, which setUp waits for.
     */
    private var state: List<UpgradeScreen>? = null
    /**
     * Saved before any test changes the default locale, so tearDown can restore it.
     */
    private val locale = Locale.getDefault()

    @Before
    fun setUp() {
        api = StandInApi()
        runBlocking { api.tokens.login(ANN, PASSWORD, "cookie") }
        val context = RuntimeEnvironment.getApplication()
        val billing = BillingModule.provideBillingService(context)
        billing.configure()
        viewModel = UpgradeViewModel(billing, BillingModule.providePurchaseManager(),
            UserProfileRepository(UserProfileRemoteDataSource(api.api, api.data), UserProfileMapper()))
        scope.launch { viewModel.getEvents().collect { events += it } }
        // A LiveData only delivers while it is observed, so observeForever, which needs no
        // lifecycle owner, keeps state current for the whole test.
        viewModel.mapState { it.screens }.observeForever { state = it }
        await { state != null }
    }

    @After
    fun tearDown() {
        Locale.setDefault(locale)
        scope.cancel()
        api.stop()
    }

    /**
     * Alternates draining the main looper with 10 ms sleeps so work on other threads can post
     * back. It gives up silently after 10 s, leaving the next assertion to fail.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Assumes the first screen is a ChoosePlanScreen; the cast throws otherwise.
     */
    private fun plans(): List<PlanOption> =
        (state!![0] as UpgradeScreen.ChoosePlanScreen).choosePlan.plans

    @Test
    fun identifiesTheProfilesUserAndListsThePlansInCurrencyUnits() {
        // Already true after setUp, whose work requested the profile.
        assertTrue("user/profile/" in api.paths)
        // The billing user id matches the profile's id, which shows billing was identified with
        // the profile that was fetched.
        assertEquals("1001", Purchases.sharedInstance.appUserID)
        assertEquals(4, state!!.size)
        // Prices are in currency units (3.99, not 399), the monthly plan comes first, and only it
        // carries the true flag.
        assertEquals(
            listOf(
                PlanOption("\$rc_monthly", "Monthly", "£3.99", "GBP", 3.99, Period.ofMonths(1), true),
                PlanOption("\$rc_annual", "Yearly", "£29.99", "GBP", 29.99, Period.ofYears(1), false)
            ),
            plans()
        )
    }

    @Test
    fun purchaseOnTheUnpaidStandInEndsInTheFailureMessage() {
        viewModel.selectPlan(plans()[0], "£3.99/month")
        viewModel.makePurchase(Robolectric.buildActivity(Activity::class.java).setup().get())
        await { events.isNotEmpty() }

        assertEquals(listOf<UpgradeEvent>(UpgradeEvent.RestoreFailure.FailedUpgrade), events)
        // Observing forever gives the mapped LiveData a value to read; loading must be off once
        // the failure event is out.
        assertFalse(viewModel.mapState { it.isLoading }.also { it.observeForever {} }.value!!)
    }

    @Test
    fun restoreFindsNothingPurchased() {
        viewModel.restoreSubscription()
        await { events.isNotEmpty() }

        assertEquals(listOf<UpgradeEvent>(UpgradeEvent.UpgradeOutcome.SubscriptionStatus.NotPurchased), events)
    }

    @Test
    fun planPageSelectsTheFirstPlanForTheButtonAndATapSelectsAnother() {
        // With the UK locale, the per-month price is formatted as £2.50; tearDown restores the
        // saved locale.
        Locale.setDefault(Locale.UK)
        // Set before the activity is built, since its factory reads this field when the model is
        // requested.
        HostActivity.viewModel = viewModel
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val page = ChoosePlanFragment.newInstance((state!![0] as UpgradeScreen.ChoosePlanScreen).choosePlan)
        // commitNow attaches the page at once, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        val message = viewModel.mapState { it.selectedPlanMessage }.also { it.observeForever {} }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1 + 2 + 4, list.adapter!!.itemCount) // header, plans, feature bullets
        assertEquals("£3.99/month", message.value)
        // Adapter position 2 is the yearly plan: position 0 is the header and 1 is the monthly
        // plan.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The yearly price per month is 29.99 / 12 = 2.499…, shown rounded as £2.50.
        assertEquals("£29.99/Year (£2.50/month)", message.value)
    }

    /** Stands in for the app's Hilt activity, which hands out the screen's view model. */
    class HostActivity : FragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme goes in before super.onCreate so the fragment's views inflate with the
            // app's theme.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        /**
         * Every request through this factory gets the companion's model whatever modelClass asks
         * for; the unchecked cast only holds for UpgradeViewModel requests.
         */
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
            }

        companion object {
            /**
             * Must be set before the activity is built; reading it while unset throws.
             */
            lateinit var viewModel: UpgradeViewModel
        }
    }
}
