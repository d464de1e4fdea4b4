/*
 * A Groupie item that binds a SearchRival into the fpl_user_card layout; Groupie matches rows by
 * the rival's game id and redraws a row when SearchRival equality changes.
 */
package items

import android.view.View
import app.search.SearchRival
import app.ui.binding.FplUserCardBinding
import com.velrarel.fantasyfootballfix.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

/**
 * One search result: the manager's team, name and game id. Tapping the row hands it to onClick.
 */
class RivalItem(
    private val searchRival: SearchRival,
    private val onClick: () -> Unit
) : BindableItem<FplUserCardBinding>() {

    override fun bind(viewBinding: FplUserCardBinding, position: Int) {
        with(viewBinding) {
            teamName.text = searchRival.teamName
            userName.text = searchRival.userName
            fplId.text = searchRival.fantasyId.toString()
            // Set on every bind, so a recycled row calls this item's onClick rather than the
            // previous item's.
            root.setOnClickListener { onClick() }
        }
    }

    override fun initializeViewBinding(view: View): FplUserCardBinding {
        return FplUserCardBinding.bind(view)
    }

    override fun getId(): Long {
        // Two results that share a fantasyId count as the same row.
        return searchRival.fantasyId.toLong()
    }

    override fun getLayout(): Int {
        return R.layout.fpl_user_card
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (this === other) return true
        if (this::class.java != other::class.java) return false
        other as RivalItem
        // Example: the same fantasyId with a new team name keeps the row and rebinds it.
        return searchRival == other.searchRival
    }
}
