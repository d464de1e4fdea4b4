/*
 * Static list header that shows the choose-plan title. Its id comes from the class's hash, so
 * every instance has the same id and the list treats any two headers as one item.
 */
package app.plans

import android.view.View
import com.velrarel.fantasyfootballfix.R
import app.ui.binding.TextOnlyBinding
import com.xwray.groupie.viewbinding.BindableItem

internal class PlanHeaderItem : BindableItem<TextOnlyBinding>() {
    override fun getLayout(): Int = R.layout.item_plan_header

    override fun getId(): Long = PlanHeaderItem::class.java.hashCode().toLong()

    override fun initializeViewBinding(view: View) = TextOnlyBinding.bind(view)

    override fun bind(
        viewBinding: TextOnlyBinding,
        position: Int,
    ) {
        viewBinding.textView.setText(R.string.choose_plan_title)
    }
}
