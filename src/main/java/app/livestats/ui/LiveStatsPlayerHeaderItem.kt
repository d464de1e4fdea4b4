/*
 * Groupie header row for the player stats table that wires four column click callbacks and shows a
 * sort arrow on the column named by the current sort option. Sort direction and option are fixed
 * at construction, so reflecting a changed sort means building a new item. The callbacks only
 * report the tap and change nothing here.
 */
package app.livestats.ui

import android.view.View
import android.widget.ImageView
import app.livestats.PlayersSortOption
import app.ui.binding.PlayerTableHeaderBinding
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.Item
import com.velrarel.fantasyfootballfix.R

class LiveStatsPlayerHeaderItem(
    private val isSortedDescending: Boolean,
    private val sortOption: PlayersSortOption,
    private val onPointsClicked: () -> Unit,
    private val onEffectivePointsClicked: () -> Unit,
    private val onRankChangeClicked: () -> Unit,
    private val onEffectiveOwnershipClicked: () -> Unit,
) : BindableItem<PlayerTableHeaderBinding>() {

    override fun getLayout(): Int =
        R.layout.item_live_stats_player_header

    /**
     * A constant id makes every instance the same item to Groupie, so a rebuilt header replaces
     * the old one in place.
     */
    override fun getId(): Long =
        573950484L

    override fun initializeViewBinding(view: View): PlayerTableHeaderBinding {
        return PlayerTableHeaderBinding.bind(view)
    }

    override fun bind(viewBinding: PlayerTableHeaderBinding, position: Int) {

        // Listeners are reassigned on each bind, so a recycled view calls this instance's
        // callbacks.
        viewBinding.pointsView.setOnClickListener { onPointsClicked() }
        viewBinding.effectivePointsView.setOnClickListener { onEffectivePointsClicked() }
        viewBinding.rankChangeView.setOnClickListener { onRankChangeClicked() }
        viewBinding.eoOwnershipView.setOnClickListener { onEffectiveOwnershipClicked() }

        // Each branch shows exactly one indicator and hides the other three with GONE. For
        // example, RANK_CHANGE with isSortedDescending false shows only rankChangeImageView, with
        // an up chevron.
        when (sortOption) {
            PlayersSortOption.POINTS -> {
                viewBinding.pointsSortImageView.visibility = View.VISIBLE
                updateSortIndicator(viewBinding.pointsSortImageView, isSortedDescending)
                viewBinding.effectivePointsImageView.visibility = View.GONE
                viewBinding.rankChangeImageView.visibility = View.GONE
                viewBinding.eoOwnershipImageView.visibility = View.GONE
            }
            PlayersSortOption.EFFECTIVE_POINTS -> {
                viewBinding.pointsSortImageView.visibility = View.GONE
                viewBinding.effectivePointsImageView.visibility = View.VISIBLE
                updateSortIndicator(viewBinding.effectivePointsImageView, isSortedDescending)
                viewBinding.rankChangeImageView.visibility = View.GONE
                viewBinding.eoOwnershipImageView.visibility = View.GONE
            }
            PlayersSortOption.RANK_CHANGE -> {
                viewBinding.pointsSortImageView.visibility = View.GONE
                viewBinding.effectivePointsImageView.visibility = View.GONE
                viewBinding.rankChangeImageView.visibility = View.VISIBLE
                updateSortIndicator(viewBinding.rankChangeImageView, isSortedDescending)
                viewBinding.eoOwnershipImageView.visibility = View.GONE
            }
            PlayersSortOption.EFFECTIVE_OWNERSHIP -> {
                viewBinding.pointsSortImageView.visibility = View.GONE
                viewBinding.effectivePointsImageView.visibility = View.GONE
                viewBinding.rankChangeImageView.visibility = View.GONE
                viewBinding.eoOwnershipImageView.visibility = View.VISIBLE
                updateSortIndicator(viewBinding.eoOwnershipImageView, isSortedDescending)
            }
        }

    }

    /**
     * Only sort state takes part in this check. Two headers with the same option and direction
     * count as equal even if their click callbacks differ.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other.javaClass) {
            return false
        }
        other as LiveStatsPlayerHeaderItem
        if (isSortedDescending != other.isSortedDescending) {
            return false
        }
        if (sortOption != other.sortOption) {
            return false
        }
        return true
    }

    /**
     * Descending maps to the down chevron and ascending to the up chevron. The caller sets
     * visibility separately.
     */
    private fun updateSortIndicator(view: ImageView, isDescending: Boolean) {
        val drawableRes = if (isDescending) R.drawable.ic_chevron_down else R.drawable.ic_chevron_up
        view.setImageResource(drawableRes)
    }
}
