/*
 * List row for one subscription plan, showing its name, its cost message and a selected marker
 * when planOption.isSelected is true. A tap hands the plan and its cost message to the supplied
 * callback.
 */
package app.plans

import android.view.View
import androidx.core.view.isVisible
import app.model.PlanOption
import com.velrarel.fantasyfootballfix.R
import app.ui.binding.ChosenPlayerCardBinding
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

internal class PlanOptionItem(
    val planOption: PlanOption,
    val subscriptionCostMessage: String,
    private val onClick: (PlanOption, String) -> Unit,
) : BindableItem<ChosenPlayerCardBinding>() {
    override fun getLayout(): Int = R.layout.item_plan_option

    /**
     * Hashes the plan name, so two plans with the same name get the same id.
     */
    override fun getId(): Long = planOption.name.hashCode().toLong()

    override fun initializeViewBinding(view: View) = ChosenPlayerCardBinding.bind(view)

    override fun bind(
        viewBinding: ChosenPlayerCardBinding,
        position: Int,
    ) {
        viewBinding.run {
            // The listener is set again on each bind, replacing any earlier one left on a recycled
            // view.
            root.setOnClickListener(::onPlanClicked)
            chosenIcon.isVisible = planOption.isSelected
            chosenIndicator.isVisible = planOption.isSelected
            nameText.text = planOption.name
            priceText.text = subscriptionCostMessage
        }
    }

    private fun onPlanClicked(view: View) {
        onClick(planOption, subscriptionCostMessage)
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (this === other) return true
        if (javaClass != other.javaClass) return false

        other as PlanOptionItem

        // Content equality looks only at planOption; subscriptionCostMessage is not compared.
        if (planOption != other.planOption) return false

        return true
    }
}
