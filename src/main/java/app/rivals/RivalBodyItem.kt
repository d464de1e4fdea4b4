/*
 * Renders one rival's expanded card in a Groupie list: the projected rank with an up or down
 * caret, an optional chip label, the starting team and the subs laid out two players per row, and
 * a marker on the user's own entry. bind clears both row containers and rebuilds them on every
 * call. It uses pairPlayers to split a squad into pairs and buildRivalRow to inflate and fill one
 * row per pair. The item's identity comes from the rival id, while hasSameContentAs compares the
 * shown fields to decide whether a rebind is needed.
 */
package app.rivals

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.ui.binding.RivalPlayerBinding
import app.ui.binding.TeamRankCardBinding
import coil.load
import com.velrarel.fantasyfootballfix.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import rival.Rival
import rival.RivalPlayer

class RivalBodyItem(private val rival: Rival) : BindableItem<TeamRankCardBinding>() {
  override fun getId(): Long {
    // The id is the hash of a string built from rival.id, so items for the same rival keep the
    // same id across list updates.
    return "RivalBodyItem{${rival.id}}".hashCode().toLong()
  }
  
  override fun getLayout(): Int {
    return R.layout.item_rivals_body
  }
  
  override fun bind(viewBinding: TeamRankCardBinding, position: Int) {
    with(viewBinding) {
      projectedRankValue.text = rival.projectedRank
      projectedRankIndicator.setImageResource(if (rival.isProjectedRankImproving) R.drawable.ic_caret_up else R.drawable.ic_caret_down)
      // With no chip, the view is gone and its text is cleared, so a recycled view never shows the
      // previous rival's chip.
      if (rival.activatedChip != null) {
        activatedChip.isVisible = true
        activatedChip.text = rival.activatedChip
      } else {
        activatedChip.isGone = true
        activatedChip.text = ""
      }
      // A recycled view still holds the rows added for the item it showed before, so rows are
      // removed first; without this they would pile up on each bind.
      team.removeAllViews()
      // Five starters, for example, give the rows (1,2), (3,4) and (5,null).
      pairPlayers(rival.startingTeam).forEach { (player1, player2) ->
        val rivalRow = requireContext().buildRivalRow(player1, player2)
        team.addView(rivalRow)
      }
  
      subs.removeAllViews()
      pairPlayers(rival.subs).forEach { (sub1, sub2) ->
        val rivalRow = requireContext().buildRivalRow(sub1, sub2)
        subs.addView(rivalRow)
      }
      
      isUserIndicator.isVisible = rival.isUser
    }
  }
  
  override fun initializeViewBinding(view: View): TeamRankCardBinding {
    return TeamRankCardBinding.bind(view)
  }
  
  /**
   * Compares everything bind shows: rank and its direction, the chip, squads and isUser.
   */
  override fun hasSameContentAs(other: Item<*>): Boolean {
    if (this === other) return true
    // This is an exact class match, so a subclass instance never counts as the same content.
    if (RivalBodyItem::class.java != other.javaClass) return false
    other as RivalBodyItem
    if (rival.projectedRank != other.rival.projectedRank) return false
    if (rival.startingTeam != other.rival.startingTeam) return false
    if (rival.subs != other.rival.subs) return false
    if (rival.isProjectedRankImproving != other.rival.isProjectedRankImproving) return false
    if (rival.activatedChip != other.rival.activatedChip) return false
    if (rival.isUser != other.rival.isUser) return false
    return true
  }
  
  /**
   * Inflates a fresh, unattached row on each call and fills the player1 views from firstPlayer. A
   * null secondPlayer makes the player2 group invisible rather than gone, so it still takes up its
   * space in the row.
   */
  private fun Context.buildRivalRow(firstPlayer: RivalPlayer, secondPlayer: RivalPlayer?): View {
    val binding = RivalPlayerBinding.inflate(LayoutInflater.from(this))
    // This local extension maps one player onto one slot's five views, so both slots share the
    // same filling logic.
    fun RivalPlayer.bind(
      playerPlayedIndicator: ImageView,
      playerImage: ImageView,
      playerName: TextView,
      playerIcon: ImageView,
      playerPoints: TextView,
    ) {
      playerPlayedIndicator.setImageResource(
        if (this.hasPlayed) {
          R.drawable.ic_round_check_24
        } else {
          R.drawable.ic_round_close_24
        }
      )
  
      // Coil loads the image asynchronously; the placeholder shows while loading and the same
      // image appears if the load fails.
      playerImage.load(this.imgUrl) {
        crossfade(true)
        placeholder(R.drawable.emptyplayer_50)
        error(R.drawable.emptyplayer_50)
      }
  
      playerName.text = this.name
      // The red colour is only ever set, never reset, which holds because every row is newly
      // inflated with the layout's default colour.
      if (this.isNotInUsersTeams) {
        playerName.setTextColor(ContextCompat.getColor(playerName.context, R.color.fff_bright_red))
      }
  
  
      when {
        this.isCaptain -> {
          playerIcon.isVisible = true
          playerIcon.setImageResource(R.drawable.ic_captain)
        }
        this.isViceCaptain -> {
          playerIcon.isVisible = true
          playerIcon.setImageResource(R.drawable.ic_vice_captain)
        }
        this.isTripleCaptain -> {
          playerIcon.isVisible = true
          playerIcon.setImageResource(R.drawable.ic_triple_captain)
        }
        this.isTripleViceCaptain -> {
          playerIcon.isVisible = true
          playerIcon.setImageResource(R.drawable.ic_triple_vice_captain)
        }
      }
      playerPoints.text = this.points
    }
  
    with(binding) {
      firstPlayer.bind(
        player1PlayedIndicator,
        player1Image,
        player1Name,
        player1Icon,
        player1Points,
      )
      if (secondPlayer != null) {
        secondPlayer.bind(
          player2PlayedIndicator,
          player2Image,
          player2Name,
          player2Icon,
          player2Points
        )
      } else {
        player2.isInvisible = true
      }
    }
    return binding.root
  }
  
  private fun pairPlayers(players: List<RivalPlayer>): List<Pair<RivalPlayer, RivalPlayer?>> {
    // chunked(2) yields lists of two except a final list of one for an odd count, so getOrNull
    // supplies the null partner. An empty squad yields no rows.
    return players.chunked(2) { it[0] to it.getOrNull(1) }
  }
}
