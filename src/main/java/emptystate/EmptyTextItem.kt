/*
 * A Groupie list row that shows one message in the item_empty_text layout, bound through
 * TextViewBinding.
 */
package emptystate

import android.view.View
import app.ui.binding.TextViewBinding
import com.velrarel.fantasyfootballfix.R
import com.xwray.groupie.viewbinding.BindableItem

class EmptyTextItem(private val messageRes: Int) : BindableItem<TextViewBinding>() {

    override fun getLayout(): Int =
        R.layout.item_empty_text

    override fun bind(viewBinding: TextViewBinding, position: Int) {

        with(viewBinding) {

            // The string resource id is resolved at each bind, through the context of the bound
            // root view.
            textView.text = root.context.getString(messageRes)
        }
    }

    override fun initializeViewBinding(view: View): TextViewBinding {

        return TextViewBinding.bind(view)
    }

}
