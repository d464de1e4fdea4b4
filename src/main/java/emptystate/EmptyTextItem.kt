package emptystate

import android.view.View
import app.ui.binding.TextViewBinding
import com.velrarel.fantasyfootballfix.R
import listitems.BindingItem

class EmptyTextItem(private val messageRes: Int) : BindingItem<TextViewBinding>() {

    override val layoutRes: Int
        get() = R.layout.item_empty_text

    override fun bindView(viewBinding: TextViewBinding, position: Int) {

        with(viewBinding) {

            // The text is resolved from the bound view's context on every bind, so messageRes must
            // be a valid string resource id.
            textView.text = rootView.context.getString(messageRes)
        }
    }

    override fun createViewHolder(view: View): TextViewBinding {

        return TextViewBinding.bind(view)
    }

}
