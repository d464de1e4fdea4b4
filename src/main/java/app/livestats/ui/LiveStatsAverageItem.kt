/*
 * Groupie row that shows one averages line: a title and four preformatted strings copied straight
 * into the bound text views, with no parsing or formatting here.
 */
package app.livestats.ui

import android.view.View
import app.ui.binding.RankingsBinding
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.Item
import com.velrarel.fantasyfootballfix.R

class LiveStatsAverageItem(
    private val title: String,
    private val me: String,
    private val top10k: String,
    private val top100k: String,
    private val overall: String,
) : BindableItem<RankingsBinding>() {

    override fun getLayout(): Int =
        R.layout.item_live_stats_average

    /**
     * The id comes from the title alone, so rows keep their identity across updates only while
     * titles are unique and their hashes do not collide.
     */
    override fun getId(): Long =
        title.hashCode().toLong()

    override fun initializeViewBinding(view: View): RankingsBinding {
        return RankingsBinding.bind(view)
    }

    override fun bind(viewBinding: RankingsBinding, position: Int) {
        viewBinding.title.text = title
        viewBinding.me.text = me
        viewBinding.top10k.text = top10k
        viewBinding.top100k.text = top100k
        viewBinding.overall.text = overall
    }

    /**
     * All five strings must match. A changed value under the same title gives the same id but
     * different content, so the existing row is rebound in place.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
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
