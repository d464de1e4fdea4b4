/*
 * Renders the ChoosePlan passed in the arguments as a Groupie list and keeps it in step with the
 * selected plan held by the activity-scoped UpgradeViewModel. Each emission of the selected plan
 * rebuilds the whole item list and hands it to the adapter's update. Tapping a plan writes the
 * choice back to the view model.
 */
package chooseplan

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.PlanOption
import app.plans.FeatureBulletItem
import app.plans.PlanHeaderItem
import app.plans.PlanOptionItem
import app.plans.RetryItem
import app.pricing.NoChangeAnimationItemAnimator
import app.pricing.PlanPriceFormatter
import app.ui.base.BindingFragmentNoBus
import app.ui.binding.ChoosePlanFragmentBinding
import com.velrarel.fantasyfootballfix.ui.upgrade.UpgradeViewModel
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import model.ChoosePlan

/**
 * The pager's first page: the plans on offer (the selected one marked), the feature bullets, and a
 * retry row when no plan could be loaded.
 */
class ChoosePlanFragment : BindingFragmentNoBus<ChoosePlanFragmentBinding>(
    ChoosePlanFragmentBinding::inflate
) {

    companion object {
        private const val ARG_CHOOSE_PLAN = "choose_plan"

        @JvmStatic
        fun newInstance(choosePlan: ChoosePlan) = ChoosePlanFragment().apply {
            arguments = bundleOf(ARG_CHOOSE_PLAN to choosePlan)
        }
    }

    /**
     * Scoped to the activity, so the selection is shared with every fragment of the same activity.
     */
    private val viewModel by activityViewModels<UpgradeViewModel>()

    private val planPriceFormatter = PlanPriceFormatter()

    private val adapter = GroupAdapter<GroupieViewHolder>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Non-null only when the fragment came from newInstance; otherwise this throws.
        val choosePlan = requireArguments().getParcelable<ChoosePlan>(ARG_CHOOSE_PLAN)!!

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.itemAnimator = NoChangeAnimationItemAnimator()
        binding.recyclerView.adapter = adapter

        // The plan marked selected is chosen only while no plan is chosen yet.
        val marked = choosePlan.plans.firstOrNull { it.isSelected }
        // A pass that selects the marked plan draws nothing; the adapter is updated only once a
        // plan is selected or when no plan is marked.
        viewModel.mapState { it.selectedPlan }
            .observe(viewLifecycleOwner) { selected ->
                if (selected == null && marked != null) viewModel.selectPlan(marked, describe(marked))
                else adapter.update(items(choosePlan, selected))
            }
    }

    private fun describe(planOption: PlanOption) =
        planPriceFormatter.describePlan(requireContext(), planOption)

    private fun items(choosePlan: ChoosePlan, selected: PlanOption?): List<Group> {
        val plans = choosePlan.plans.map { plan ->
            PlanOptionItem(plan.copy(isSelected = plan.id == selected?.id), describe(plan)) { option, message ->
                viewModel.selectPlan(choosePlan.plans.first { it.id == option.id }, message)
            }
        }
        val retry = if (plans.isEmpty()) listOf(RetryItem { viewModel.getFeatures() }) else emptyList()
        // Example: two plans and three bullets give the header, two plans and three bullets; no
        // plans and three bullets give the header, the retry row and three bullets.
        return listOf(PlanHeaderItem()) + plans + retry + choosePlan.features.map { FeatureBulletItem(it) }
    }
}
