package app.plans

import android.view.View
import app.model.FeatureBullet
import com.velrarel.fantasyfootballfix.R
import app.ui.binding.FeatureCardBinding
import sf.l_2
import tf.a_2

internal class FeatureBulletItem(private val featureBullet: FeatureBullet) : a_2<FeatureCardBinding>() {
    override fun m(): Int = R.layout.item_feature

    /**
     * Bullets with equal text get the same id.
     */
    override fun l(): Long = featureBullet.value.hashCode().toLong()

    override fun D(view: View) = FeatureCardBinding.bind(view)

    override fun y(
        viewBinding: FeatureCardBinding,
        position: Int,
    ) {
        viewBinding.featureTextView.text = featureBullet.value
    }

    override fun q(other: l_2<*>): Boolean {
        if (this === other) return true
        if (javaClass != other.javaClass) return false

        other as FeatureBulletItem

        // Only the bullet is compared, so items holding equal bullets count as the same content.
        if (featureBullet != other.featureBullet) return false

        return true
    }
}
