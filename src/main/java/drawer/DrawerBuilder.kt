/*
 * Sets up a drawer's list at construction: one FastAdapter over a header list followed by an item
 * list, with select and expand extensions added. The adapter is attached at once to the given
 * RecyclerView. The remaining fields are optional views and listeners, null or false until the
 * caller sets them.
 */
package drawer

import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.expandable.ExpandableExtension
import com.mikepenz.fastadapter.select.SelectExtension
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

/**
 * Written from its callers (Drawer, AccountHeader): the state a Drawer works on. The header and
 * item lists, their adapter and its select and expand extensions are FastAdapter's own.
 */
class DrawerBuilder(
    val recyclerView: RecyclerView,
    val drawerLayout: DrawerLayout,
    val drawerGravity: Int = GravityCompat.START
) {
    val headerAdapter = ItemAdapter<IDrawerItem<*>>()
    val itemAdapter = ItemAdapter<IDrawerItem<*>>()
    /**
     * Header items come first in adapter positions: with one header item, entries of the item list
     * start at position 1.
     */
    val adapter: FastAdapter<IDrawerItem<*>> = FastAdapter.with(listOf(headerAdapter, itemAdapter))
    val selectExtension = SelectExtension(adapter).also { adapter.addExtension(it) }
    val expandableExtension = ExpandableExtension(adapter).also { adapter.addExtension(it) }

    var headerView: View? = null
    var stickyFooterView: View? = null
    var accountHeader: AccountHeader? = null
    var keepStickyItemsVisible = false
    var onDrawerItemClickListener: Drawer.OnDrawerItemClickListener? = null
    var onDrawerItemLongClickListener: Drawer.OnDrawerItemLongClickListener? = null

    init {
        recyclerView.adapter = adapter
    }

    // The sticky footer's views show no selection once an item of the list is chosen.
    fun resetStickyFooterSelection() {
        // Returns early when no footer is set or the footer is not a ViewGroup; only direct
        // children are cleared.
        val footer = stickyFooterView as? ViewGroup ?: return
        for (i in 0 until footer.childCount) {
            footer.getChildAt(i).isActivated = false
            footer.getChildAt(i).isSelected = false
        }
    }
}
