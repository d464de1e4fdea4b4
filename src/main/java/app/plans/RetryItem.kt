/*
 * Error row whose retry button calls the supplied lambda.
 */
package app.plans

import android.view.View
import com.velrarel.fantasyfootballfix.R
import app.ui.binding.RetryCardBinding
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

internal class RetryItem(private val onRetryClick: () -> Unit) : BindableItem<RetryCardBinding>() {
    override fun getLayout(): Int = R.layout.item_plan_error

    /**
     * Fixed per class, so every RetryItem has the same id and a list holds at most one distinct
     * retry row.
     */
    override fun getId(): Long = RetryItem::class.java.hashCode().toLong()

    override fun initializeViewBinding(view: View) = RetryCardBinding.bind(view)

    override fun bind(
        viewBinding: RetryCardBinding,
        position: Int,
    ) {
        viewBinding.retryButton.setOnClickListener(::onRetryClicked)
    }

    private fun onRetryClicked(view: View) {
        onRetryClick()
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (this === other) return true
        // Any two RetryItems count as the same content because the row shows no data of its own;
        // the callback is not compared.
        if (javaClass != other.javaClass) return false

        return true
    }
}
