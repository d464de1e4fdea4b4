/*
 * A plain holder of header state set through setters: the drawer is null until setDrawer, and the
 * context starts as the header view's until setContext replaces it.
 */
package drawer

import android.content.Context
import android.view.View
import com.mikepenz.materialdrawer.model.interfaces.IProfile

/**
 * Written from its callers (AccountHeader, Drawer): the header view, the active profile, and the
 * drawer and context the header belongs to.
 */
class AccountHeaderBuilder(
    val headerView: View,
    var activeProfile: IProfile<*>
) {
    private var drawer: Drawer? = null
    private var context: Context = headerView.context
    /**
     * Starts false and changes only through setSelectionListShown.
     */
    private var selectionListShown = false

    fun setDrawer(drawer: Drawer) {
        this.drawer = drawer
    }

    fun setContext(ctx: Context) {
        context = ctx
    }

    // Drawer.restoreState calls this with false once the profile list gives way to the items.
    fun setSelectionListShown(shown: Boolean) {
        selectionListShown = shown
    }
}
