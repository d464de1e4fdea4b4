package app.livestats.ui

import android.view.View
import app.ui.binding.RankingsBinding
import app.ui.item.BindingItem
import app.ui.item.FlexibleItem
import com.velrarel.fantasyfootballfix.R

class LiveStatsAverageItem(
    private val title: String,
    private val me: String,
    private val top10k: String,
    private val top100k: String,
    private val overall: String,
) : BindingItem<RankingsBinding>() {

    override val layoutRes: Int
        get() = R.layout.item_live_stats_average

    override val identifier: Long
        get() = title.hashCode().toLong()

    override fun getViewBinding(view: View): RankingsBinding {
        return RankingsBinding.bind(view)
    }

    override fun bindView(viewBinding: RankingsBinding, position: Int) {
        viewBinding.titleView.text = title
        viewBinding.meView.text = me
        viewBinding.top10kView.text = top10k
        viewBinding.top100kView.text = top100k
        viewBinding.overallView.text = overall
    }

    /**
     * Equal only when all five displayed strings match. A change to any figure makes rows with the
     * same id differ.
     */
    override fun isEqual(other: FlexibleItem<*>): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other.javaClass) {
            return false
        }
        other as LiveStatsAverageItem
        if (title != other.title) {
            return false
        }
        if (me != other.me) {
            return false
        }
        if (top10k != other.top10k) {
            return false
        }
        if (top100k != other.top100k) {
            return false
        }
        if (overall != other.overall) {
            return false
        }
        return true
    }
}
