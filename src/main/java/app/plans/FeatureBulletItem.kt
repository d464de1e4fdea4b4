/*
 * Groupie list row that shows the text of one feature bullet. Its id is the hash of that text, so
 * bullets with equal text share an id.
 */
package app.plans

import android.view.View
import app.model.FeatureBullet
import com.velrarel.fantasyfootballfix.R
import app.ui.binding.FeatureCardBinding
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

internal class FeatureBulletItem(private val featureBullet: FeatureBullet) : BindableItem<FeatureCardBinding>() {
    override fun getLayout(): Int = R.layout.item_feature

    override fun getId(): Long = featureBullet.value.hashCode().toLong()

    override fun initializeViewBinding(view: View) = FeatureCardBinding.bind(view)

    override fun bind(
        viewBinding: FeatureCardBinding,
        position: Int,
    ) {
        viewBinding.featureTextView.text = featureBullet.value
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (this === other) return true
        if (javaClass != other.javaClass) return false

        other as FeatureBulletItem

        // Content equality compares the whole FeatureBullet, so the adapter rebinds the row only
        // when the bullet itself changes.
        if (featureBullet != other.featureBullet) return false

        return true
    }
}
