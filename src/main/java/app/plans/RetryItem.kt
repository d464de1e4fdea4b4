package app.plans

import android.view.View
import com.velrarel.fantasyfootballfix.R
import app.ui.binding.RetryCardBinding
import sf.l_2
import tf.a_2

internal class RetryItem(private val onRetryClick: () -> Unit) : a_2<RetryCardBinding>() {
    override fun m(): Int = R.layout.item_plan_error

    /**
     * Every RetryItem shares this id because it is derived from the class, not the instance.
     */
    override fun l(): Long = RetryItem::class.java.hashCode().toLong()

    override fun D(view: View) = RetryCardBinding.bind(view)

    override fun y(
        viewBinding: RetryCardBinding,
        position: Int,
    ) {
        viewBinding.retryButton.setOnClickListener(::onRetryClicked)
    }

    private fun onRetryClicked(view: View) {
        onRetryClick()
    }

    /**
     * Any two RetryItems compare equal, even when their retry callbacks differ.
     */
    override fun q(other: l_2<*>): Boolean {
        if (this === other) return true
        if (javaClass != other.javaClass) return false

        return true
    }
}
