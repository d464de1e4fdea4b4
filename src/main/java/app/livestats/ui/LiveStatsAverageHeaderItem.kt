/*
 * Groupie row that inflates a header layout and writes nothing to it in bind, so the layout alone
 * supplies its content. Its fixed id gives every instance one shared identity.
 */
package app.livestats.ui

import android.view.View
import app.ui.binding.FplHeaderBinding
import com.xwray.groupie.viewbinding.BindableItem
import com.velrarel.fantasyfootballfix.R

class LiveStatsAverageHeaderItem : BindableItem<FplHeaderBinding>() {

    override fun getLayout(): Int =
        R.layout.item_live_stats_average_header

    override fun getId(): Long =
        1745808010L

    override fun initializeViewBinding(view: View): FplHeaderBinding {
        return FplHeaderBinding.bind(view)
    }

    override fun bind(viewBinding: FplHeaderBinding, position: Int) {
        // No-op.
    }
}
