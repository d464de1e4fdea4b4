package app.plans

import android.view.View
import com.velrarel.fantasyfootballfix.R
import app.ui.binding.TextOnlyBinding
import tf.a_2

internal class PlanHeaderItem : a_2<TextOnlyBinding>() {
    override fun m(): Int = R.layout.item_plan_header

    /**
     * The id comes from the class, so all header items share it.
     */
    override fun l(): Long = PlanHeaderItem::class.java.hashCode().toLong()

    override fun D(view: View) = TextOnlyBinding.bind(view)

    /**
     * Binds nothing; the view shows only what its layout defines.
     */
    override fun y(
        viewBinding: TextOnlyBinding,
        position: Int,
    ) {
    }
}
