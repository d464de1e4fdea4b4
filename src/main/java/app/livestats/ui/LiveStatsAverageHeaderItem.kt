package app.livestats.ui

import android.view.View
import app.ui.binding.FplHeaderBinding
import app.ui.item.BindingItem
import com.velrarel.fantasyfootballfix.R

class LiveStatsAverageHeaderItem : BindingItem<FplHeaderBinding>() {

    override val layoutRes: Int
        get() = R.layout.item_live_stats_average_header

    override val identifier: Long
        get() = 1745808010L

    override fun getViewBinding(view: View): FplHeaderBinding {
        return FplHeaderBinding.bind(view)
    }

    /**
     * Layout is static; nothing to bind.
     */
    override fun bindView(viewBinding: FplHeaderBinding, position: Int) {
        // No-op.
    }
}
