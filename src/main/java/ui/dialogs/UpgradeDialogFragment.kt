package ui.dialogs

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.ui.base.BindingDialogFragment
import app.ui.binding.UpgradeDialogBinding

/**
 * Dialog informing the user about available upgrades.
 */
class UpgradeDialogFragment :
    BindingDialogFragment<UpgradeDialogBinding>(UpgradeDialogBinding::inflate) {
    /**
     * Set by show, and by the host again on a dialog restored after recreation; a click before
     * either has run throws UninitializedPropertyAccessException.
     */
    lateinit var onUpgradeClick: () -> Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both keys are supplied by newInstance; a fragment built without them throws here.
        binding.titleText.text = requireArguments().getString("title")!!
        binding.messageText.text = requireArguments().getString("message")!!
        binding.button.setOnClickListener { onUpgradeClicked(it) }
    }

    /**
     * Shows the dialog with the specified callback executed when the user chooses to upgrade.
     */
    fun show(fragmentManager: FragmentManager, tag: String?, onUpgradeClick: () -> Unit) {
        // The callback is stored before the dialog is shown, so it is ready when the button can be
        // clicked.
        this.onUpgradeClick = onUpgradeClick
        show(fragmentManager, tag)
    }

    private fun onUpgradeClicked(v: View) {
        dismiss()
        onUpgradeClick()
    }

    companion object Factory {
        /**
         * Creates a new instance. You should call [show] to show a [UpgradeDialogFragment]
         */
        fun newInstance(
            title: String,
            message: String
        ) = UpgradeDialogFragment().apply {
            arguments = bundleOf(
                "title" to title,
                "message" to message,
            )
        }
    }
}
