package app.pricing

import android.content.Context
import app.model.PlanOption
import com.velrarel.fantasyfootballfix.R
import java.text.NumberFormat
import java.util.Currency

class PlanPriceFormatter {

    private val currencyFormat : NumberFormat by lazy { NumberFormat.getCurrencyInstance() }

    fun describePlan(context: Context, planOption: PlanOption): String {

        // The period length decides the unit wording and whether a per-month price is appended.
        val months = planOption.pricePeriod.toTotalMonths().toInt()

        // trimIndent drops the raw strings' blank first and last lines and their indentation,
        // leaving one line.
        val pricePeriod = when (months) {
            1 -> {
                pluralMonths(context, months)
            }
            in 2..11 -> {
                """
                $months ${pluralMonths(context, months)} (${formatMonthlyPrice(planOption.priceCurrencyCode, planOption.priceAmount, months)})
                """
            }
            // Twelve months uses the annum string in place of a month count and still shows the
            // monthly price.
            12 -> {
                """
                ${context.getString(R.string.annum)} (${formatMonthlyPrice(planOption.priceCurrencyCode, planOption.priceAmount, months)})
                """
            }
            else -> {
                """
                $months ${pluralMonths(context, months)} (${formatMonthlyPrice(planOption.priceCurrencyCode, planOption.priceAmount, months)})
                """
            }
        }.trimIndent()

        return "${planOption.price}/$pricePeriod"
    }

    /**
     * Formats a month string for a plan
     * @param totalMonths Integer value of total months
     * @return The plural of months based on the total months
     */
    private fun pluralMonths(context: Context, totalMonths: Int): String =
        context.resources.getQuantityString(R.plurals.months, totalMonths)

    /**
     * Formats the price per month of a plan.
     * @param priceCurrencyCode e.g. USD
     * @param priceAmount The actual price of the plan
     * @param totalMonths The total months this plan represents e.g. 1, 6, 12
     * @return The price divided by the total months, formatted in the given currency and followed by "/month"
     */
    private fun formatMonthlyPrice(priceCurrencyCode: String, priceAmount: Double, totalMonths: Int): String {
        // Currency.getInstance throws IllegalArgumentException for an unknown currency code.
        currencyFormat.currency = Currency.getInstance(priceCurrencyCode)
        // Example: 59.94 USD over 6 months gives 9.99, shown as "$9.99/month" in a US locale.
        return "${currencyFormat.format(priceAmount / totalMonths)}/month"
    }
}
