/*
 * Draws the collapsible header row for one rival and drives the ExpandableGroup that Groupie
 * passes in through setExpandableGroup. That call must come before bind or toggle, because both
 * read the lateinit group. A click flips the local expanded flag and the group's isExpanded, then
 * plays the arrow animation. bind only sets the arrow drawable from the group's state without
 * starting it. Only rows that are not the user's can be swiped left.
 */
package app.rivals

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import app.ui.binding.StandingsRowBinding
import com.velrarel.fantasyfootballfix.R
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import rival.Rival

class RivalHeaderItem(val rival: Rival) : BindableItem<StandingsRowBinding>(), ExpandableItem {
  /**
   * This flag is kept apart from expandableGroup.isExpanded: toggle reads this flag, while bind
   * reads the group.
   */
  private var expanded = false
  private lateinit var expandableGroup: ExpandableGroup
  
  override fun getId(): Long {
    return "RivalHeaderItem{${rival.id}}".hashCode().toLong()
  }
  
  override fun getLayout(): Int {
    return R.layout.item_rivals_header
  }
  
  override fun bind(viewBinding: StandingsRowBinding, position: Int) {
    with(viewBinding) {
      root.setOnClickListener { toggle(this) }
      userName.text = rival.name
      teamName.text = rival.teamName
      gwPointsValue.text = rival.gameweekPoints
      totalPointsValue.text = rival.totalPoints
      isUserIndicator.isVisible = rival.isUser
      // The drawable is set here but not started, so a rebind shows the arrow at rest for the
      // group's current state.
      if (!expandableGroup.isExpanded) {
        animateArrow(this, R.drawable.expand_arrow)
      } else {
        animateArrow(this, R.drawable.collapse_arrow)
      }
    }
  }
  
  override fun initializeViewBinding(view: View): StandingsRowBinding {
    return StandingsRowBinding.bind(view)
  }
  
  override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
    expandableGroup = onToggleListener
  }
  
  override fun getSwipeDirs(): Int {
    // Returning 0 turns off swiping for the user's own row.
    return if (rival.isNotUser) ItemTouchHelper.LEFT else 0
  }
  
  override fun hasSameContentAs(other: Item<*>): Boolean {
    if (this === other) return true
    if (RivalHeaderItem::class.java != other.javaClass) return false
    other as RivalHeaderItem
    if (rival.id != other.rival.id) return false
    if (rival.name != other.rival.name) return false
    if (rival.teamName != other.rival.teamName) return false
    if (rival.gameweekPoints != other.rival.gameweekPoints) return false
    if (rival.totalPoints != other.rival.totalPoints) return false
    // The groups are compared by equality, so headers attached to different groups do not count as
    // the same content.
    if (expandableGroup != other.expandableGroup) return false
    return true
  }
  
  private fun toggle(viewBinding: StandingsRowBinding) {
    if (!expanded) {
      expandableGroup.isExpanded = true
      expanded = true
      // create can return null, hence the safe call before start.
      animateArrow(viewBinding, R.drawable.expand_arrow)?.start()
    } else {
      expanded = false
      expandableGroup.isExpanded = false
      animateArrow(viewBinding, R.drawable.collapse_arrow)?.start()
    }
  }
  
  private fun animateArrow(viewBinding: StandingsRowBinding, id: Int): AnimatedVectorDrawableCompat? {
    val arrowDrawable = AnimatedVectorDrawableCompat.create(viewBinding.requireContext(), id)
    viewBinding.expandIcon.setImageDrawable(arrowDrawable)
    return arrowDrawable
  }
}
