/*
 * Checks the text PlanPriceFormatter.describePlan builds for one-, three- and twelve-month plans
 * under the UK locale, and restores the earlier default locale after each test.
 */
package app.pricing

import app.model.PlanOption
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Period
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PlanPriceFormatterTest {
    /**
     * The default locale is captured when the test instance is built, before setUp changes it, so
     * tearDown can put it back.
     */
    private val locale = Locale.getDefault()

    @Before
    fun setUp() = Locale.setDefault(Locale.UK)

    @After
    fun tearDown() = Locale.setDefault(locale)

    /**
     * The PlanOption holds the display price and the numeric amount separately, and its period is
     * parsed by threeten Period from ISO-8601 text such as P3M.
     */
    private fun describe(price: String, amount: Double, period: String) =
        PlanPriceFormatter().describePlan(
            RuntimeEnvironment.getApplication(),
            PlanOption("id", "Plan", price, "GBP", amount, Period.parse(period), true)
        )

    @Test
    fun monthlyPlanShowsOnlyThePricePerMonth() {
        assertEquals("£3.99/month", describe("£3.99", 3.99, "P1M"))
    }

    @Test
    fun threeMonthPlanShowsItsMonthlyShare() {
        // The monthly share is 9.99 / 3 = 3.33.
        assertEquals("£9.99/3 months (£3.33/month)", describe("£9.99", 9.99, "P3M"))
    }

    @Test
    fun yearlyPlanIsPerYearWithItsMonthlyShare() {
        // 29.99 / 12 = 2.4991…, shown as £2.50; the yearly label is expected with a capital Y.
        assertEquals("£29.99/Year (£2.50/month)", describe("£29.99", 29.99, "P1Y"))
    }
}
