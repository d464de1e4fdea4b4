package uistate

import app.model.PlanOption
import com.velrarel.fantasyfootballfix.ui.upgrade.UpgradeScreen

/**
 * The upgrade screen's state: the spinner, the pager's pages, and the plan the button buys with
 * its price text.
 */
data class UpgradeState(
    val isLoading: Boolean = false,
    val screens: List<UpgradeScreen>? = null,
    val selectedPlan: PlanOption? = null,
    val selectedPlanMessage: String? = null
)
