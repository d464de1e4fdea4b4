/*
 * Groupie row that displays one LiveStatsPlayer's name, team and four numeric stats in a table
 * row.
 */
package app.livestats.ui

import android.view.View
import app.fantasy.LiveStatsPlayer
import app.ui.binding.PlayerStatsRowBinding
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.Item
import com.velrarel.fantasyfootballfix.R

class LiveStatsPlayerItem(
    private val liveStatsPlayer: LiveStatsPlayer,
) : BindableItem<PlayerStatsRowBinding>() {

    override fun getLayout(): Int =
        R.layout.item_live_stats_player

    /**
     * Using the player's id keeps each row's identity stable when the list is re-sorted, so the
     * diff sees moves rather than removals and inserts.
     */
    override fun getId(): Long =
        liveStatsPlayer.id.toLong()

    override fun initializeViewBinding(view: View): PlayerStatsRowBinding {
        return PlayerStatsRowBinding.bind(view)
    }

    /**
     * Numbers are shown with plain toString, so their formatting is whatever those types print by
     * default.
     */
    override fun bind(viewBinding: PlayerStatsRowBinding, position: Int) {
        viewBinding.nameView.text = liveStatsPlayer.name
        viewBinding.teamNameView.text = liveStatsPlayer.teamName
        viewBinding.pointsView.text = liveStatsPlayer.points.toString()
        viewBinding.eoPointsView.text = liveStatsPlayer.effectivePoints.toString()
        viewBinding.rankChangeView.text = liveStatsPlayer.rankChange.toString()
        viewBinding.eoOwnershipView.text = liveStatsPlayer.effectiveOwnership.toString()
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other.javaClass) {
            return false
        }
        other as LiveStatsPlayerItem
        // Content equality rests entirely on LiveStatsPlayer's equals, and any difference it
        // reports causes a rebind.
        if (liveStatsPlayer != other.liveStatsPlayer) {
            return false
        }
        return true
    }
}
