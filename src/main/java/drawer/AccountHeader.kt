package drawer

import android.content.Context
import android.view.View
import com.mikepenz.materialdrawer.model.interfaces.IProfile

/**
 * the AccountHeader class gives access to its builder, the active profile and the header view
 */
class AccountHeader
/**
 * constructor to create a new AccountHeader
 *
 * @param accountHeaderBuilder the builder which got used to generate this new instance
 */
(
    /**
     * return the builder which was used to generate this new instance
     */
    val accountHeaderBuilder: AccountHeaderBuilder) {

    interface OnAccountHeaderListener

    interface OnAccountHeaderSelectionViewClickListener

    interface OnAccountHeaderListListener

    /**
     * callback for a click on a profile of the header
     */
    interface OnAccountHeaderProfileImageListener {
        fun onProfileImageClick(view: View, profile: IProfile<*>): Boolean
    }

    // This reads the builder on every access, so it follows later changes to the active profile.
    val profile: IProfile<*>
        get() = accountHeaderBuilder.activeProfile

    /**
     * helper method to set a new / different drawer instance
     *
     * @param drawer the drawer to handle this accountHeader
     */
    fun setDrawer(drawer: Drawer) {
        // The drawer reference is kept by the builder; this class only forwards it.
        accountHeaderBuilder.setDrawer(drawer)
    }

    /**
     * helper method to set a new / different context
     *
     * @param ctx the new context
     */
    fun setContext(ctx: Context) {
        accountHeaderBuilder.setContext(ctx)
    }

    // This is fetched from the builder on each call, not cached here.
    fun getHeaderView(): View = accountHeaderBuilder.headerView

    companion object {

    }
}
