package drawer

import android.os.Bundle
import android.view.View
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import com.mikepenz.materialdrawer.holder.DimenHolder
import com.mikepenz.materialdrawer.model.ContainerDrawerItem
import com.mikepenz.materialdrawer.model.ContainerDrawerItem.Position
import com.mikepenz.materialdrawer.model.ExpandableDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

/**
 * the Drawer class implements methods to interact with the drawer
 */
open class Drawer
/**
 * @param drawerBuilder the builder this Drawer works on
 */
(
    /**
     * gets the drawerBuilder which was used to create this Drawer
     */
    val drawerBuilder: DrawerBuilder
) {
    /**
     * Defines the basic callback to check when certain items of the Drawer are clicked
     */
    interface OnDrawerItemClickListener {
        /**
         * The onClick method to get all required params back when an item of the drawer was clicked
         *
         * @param view      The view which was clicked
         * @param position  The position of the clicked item
         * @param drawerItem the clicked item
         */
        fun onItemClick(view: View?, position: Int, drawerItem: IDrawerItem<*>): Boolean
    }

    /**
     * Defines the basic callback to check when certain items of the Drawer are LongClicked
     */
    interface OnDrawerItemLongClickListener {
        /**
         * The onLongClick method to get all required params back when an item of the drawer was clicked
         *
         * @param view      The view which was long-clicked
         * @param position  The position of the clicked item
         * @param drawerItem the long-clicked item
         */
        fun onItemLongClick(view: View?, position: Int, drawerItem: IDrawerItem<*>): Boolean
    }

    interface OnDrawerStateListener

    interface OnDrawerSetupListener

    private var onItemClickListener: OnDrawerItemClickListener? = null
    private var onItemLongClickListener: OnDrawerItemLongClickListener? = null
    private var drawerItems: List<IDrawerItem<*>>? = null

    private var savedState: Bundle? = null

    /**
     * gets the header view of the drawer. can be null
     */
    private val headerView: View?
        get() = drawerBuilder.headerView

    /**
     * notifies the item's own listener and the drawer's listener of a click at the given position,
     * then resets the sticky footer selection
     *
     * @param position
     */
    private fun fireOnItemClick(position: Int, fireOnClick: Boolean) {
        // A false flag or a negative position skips both listeners, but the sticky footer
        // selection is still reset below.
        if (fireOnClick && position >= 0) {
            val drawerItem = drawerBuilder.adapter.getItem(position)
            if (drawerItem != null) {
                // Only expandable items have their own listener notified; other items reach only
                // the drawer's listener.
                if (drawerItem is ExpandableDrawerItem) {
                    // The view is null because this click comes from code, not a touch.
                    drawerItem.onDrawerItemClickListener?.onItemClick(null, position, drawerItem)
                }

                drawerBuilder.onDrawerItemClickListener?.onItemClick(null, position, drawerItem)
            }
        }
        // This runs even when no listener fired.
        drawerBuilder.resetStickyFooterSelection()
    }

    // This only closes the drawer at its configured gravity; the current selection is left as it
    // is.
    fun closeDrawer() {
        val drawerLayout =
            drawerBuilder.drawerLayout
        drawerLayout.closeDrawer(drawerBuilder.drawerGravity)
    }

    /**
     * gets the adapter of the drawer's list
     *
     * @return the adapter representing the currently shown items
     */
    fun getItemAdapter(): FastAdapter<IDrawerItem<*>> {
        return drawerBuilder.adapter
    }

    /**
     * gets the current drawerItems inside the drawer
     *
     * @return a list of all the drawerItems inside the drawer
     */
    fun getDrawerItems(): List<IDrawerItem<*>> {
        return drawerBuilder.itemAdapter.adapterItems
    }

    /**
     * sets the new selection onto the given position
     *
     * @param position
     * @param fireOnClick
     */
    fun setSelectionAtPosition(position: Int, fireOnClick: Boolean): Boolean {
        // Clearing the old selection first leaves only the new position selected.
        drawerBuilder.selectExtension.deselect()
        drawerBuilder.selectExtension.select(position, false)
        fireOnItemClick(position, fireOnClick)
        // This always returns false.
        return false
    }

    fun getStickyFooterView(): View? = drawerBuilder.stickyFooterView

    /**
     * @return the current listener for the item click events
     */
    fun getOnDrawerItemClickListener(): OnDrawerItemClickListener? {
        return drawerBuilder.onDrawerItemClickListener
    }

    /**
     * @return the current listener for the item long click events
     */
    fun getOnDrawerItemLongClickListener(): OnDrawerItemLongClickListener? {
        return drawerBuilder.onDrawerItemLongClickListener
    }

    /**
     * restores the listeners, items and adapter state saved by setup
     */
    fun restoreState() {
        //only restore if setup saved an original state
        if (hasSavedState()) {
            // Listeners and items are put back before the adapter state, so that state is applied
            // to the original items.
            setOnDrawerItemClickListener(onItemClickListener)
            setOnDrawerItemLongClickListener(onItemLongClickListener)
            updateItems(drawerItems, true)

            getItemAdapter().withSavedInstanceState(savedState)

            // Clearing all four fields makes hasSavedState() false, so the next setup saves a
            // fresh original state.
            this.onItemClickListener = null
            this.onItemLongClickListener = null
            this.drawerItems = null
            this.savedState = null

            drawerBuilder.recyclerView.smoothScrollToPosition(0)

            val stickyFooterView = getStickyFooterView()
            // Footer and header are shown again even if setup left them visible.
            stickyFooterView?.visibility = View.VISIBLE

            val headerView = this.headerView
            headerView?.visibility = View.VISIBLE

            drawerBuilder.accountHeader?.accountHeaderBuilder?.setSelectionListShown(false)
        }
    }

    // A null list is shown as an empty list.
    private fun updateItems(items: List<IDrawerItem<*>>?, clearItems: Boolean) {
        //keep the saved original items in sync unless the items are switched
        if (drawerItems != null && !clearItems) {
            // toMutableList copies the list, so later changes to the caller's list do not touch
            // the saved one.
            drawerItems = if (items != null) items.toMutableList() else null
        }
        drawerBuilder.itemAdapter.setNewList(items ?: ArrayList<IDrawerItem<*>>())
    }

    /**
     * replaces the header items with one item holding the given view
     *
     * @param header the view to show, null only clears the header
     * @param addToDrawer true to place the view at the top position, false for no position
     * @param divider passed on as the item's divider flag
     * @param height passed on as the item's height
     */
    fun setHeader(header: View?, addToDrawer: Boolean, divider: Boolean, height: DimenHolder? = null) {
        //disable the header by providing a null view
        drawerBuilder.headerAdapter.clear()

        if (header != null) {
            if (addToDrawer) {
                drawerBuilder.headerAdapter.add(ContainerDrawerItem()
                    .withView(header)
                    .withDivider(divider)
                    .withHeight(height)
                    .withViewPosition(Position.TOP)
                )
            } else {
                drawerBuilder.headerAdapter.add(ContainerDrawerItem()
                    .withView(header)
                    .withDivider(divider)
                    .withHeight(height)
                    .withViewPosition(Position.NONE)
                )
            }
        }

        // The top padding is forced to 0; the other three sides are kept.
        drawerBuilder.recyclerView.setPadding(
            drawerBuilder.recyclerView.paddingLeft,
            0,
            drawerBuilder.recyclerView.paddingRight,
            drawerBuilder.recyclerView.paddingBottom
        )
    }

    /**
     * changes the OnDrawerItemClickListener to the new onItemClickListener
     * you can disable the listener by setting the listener to null
     *
     * @param onDrawerItemClickListener
     */
    fun setOnDrawerItemClickListener(onDrawerItemClickListener: OnDrawerItemClickListener?) {
        drawerBuilder.onDrawerItemClickListener = onDrawerItemClickListener
    }

    /**
     * changes the OnDrawerItemLongClickListener to the new onItemLongClickListener
     * you can disable the listener by setting the listener to null
     *
     * @param onDrawerItemLongClickListener
     */
    fun setOnDrawerItemLongClickListener(onDrawerItemLongClickListener: OnDrawerItemLongClickListener?) {
        drawerBuilder.onDrawerItemLongClickListener = onDrawerItemLongClickListener
    }

    /**
     * sets the new selection to the item with the given identifier
     *
     * @param identifier   the identifier which should be selected
     */
    fun setSelection(identifier: Long) {
        setSelection(identifier, true)
    }

    /**
     * sets the new selection to the item with the given identifier
     *
     * @param identifier   the identifier which should be selected
     * @param fireOnItemClick true if the onItemClick listener should be called
     */
    fun setSelection(identifier: Long, fireOnItemClick: Boolean = true) {
        val selectExtension = getItemAdapter().getSelectExtension()
        // With no select extension nothing happens, not even the sticky footer reset.
        if (selectExtension != null) {
            selectExtension.deselect()
            selectExtension.selectByIdentifier(identifier, false, true)

            val pair = getItemAdapter().getItemById(identifier)
            if (pair != null) {
                // An item without a position maps to -1, which skips the listeners but still
                // resets the footer.
                fireOnItemClick(pair.second ?: -1, fireOnItemClick)
            }
        }
    }

    /**
     * switches the drawer to the given listeners and items, saving the original ones once
     */
    fun setup(
        onDrawerItemClickListenerInner: OnDrawerItemClickListener,
        onDrawerItemLongClickListenerInner: OnDrawerItemLongClickListener,
        drawerItemsInner: List<IDrawerItem<*>>,
        selection: Int
    ) {
        //we only need to save the original state if we do not have already one
        if (!hasSavedState()) {
            onItemClickListener = getOnDrawerItemClickListener()
            onItemLongClickListener = getOnDrawerItemLongClickListener()
            savedState = getItemAdapter().saveInstanceState(
                Bundle()
            )

            // Collapsing comes after the adapter state is saved and before the items are copied,
            // so the copy holds the collapsed list.
            drawerBuilder.expandableExtension.collapse(false)

            drawerItems = getDrawerItems().toMutableList()
        }

        setOnDrawerItemClickListener(onDrawerItemClickListenerInner)
        setOnDrawerItemLongClickListener(onDrawerItemLongClickListenerInner)

        updateItems(drawerItemsInner, true)
        // The selection is set after the new items are in place, because the position refers to
        // the new list; no listener fires.
        setSelectionAtPosition(
            selection,
            false
        )

        // Footer and header are hidden only when keepStickyItemsVisible is false.
        if (!drawerBuilder.keepStickyItemsVisible) {
            val stickyFooterView = getStickyFooterView()
            stickyFooterView?.visibility = View.GONE

            val headerView = this.headerView
            headerView?.visibility = View.GONE
        }
    }

    fun hasSavedState(): Boolean {
        // setup always sets drawerItems, so this is true after any setup even when there was no
        // original click listener.
        return onItemClickListener != null || drawerItems != null || savedState != null
    }

    companion object {
    }
}
