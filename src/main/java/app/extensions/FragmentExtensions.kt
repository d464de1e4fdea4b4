/*
 * Gives fragments shortcuts for snackbar messages, the action bar title, back navigation and an
 * upgrade dialog, each working through the fragment's view, host activity or fragment managers.
 */
package app.extensions

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.velrarel.fantasyfootballfix.ui.main.MainActivity
import com.google.android.material.snackbar.Snackbar
import ui.dialogs.UpgradeDialogFragment

/**
 * Needs a created view, since requireView throws otherwise; a non-null args fills the string as
 * one format argument.
 */
fun Fragment.showSnackbar(@StringRes messageResId: Int, args : Any? = null) {
    val message : String = if (args == null) {
        this.getString(messageResId)
    } else {
        this.getString(messageResId, args)
    }
    Snackbar.make(this.requireView(), message, Snackbar.LENGTH_SHORT).show()
}

/**
 * Works only when the host is MainActivity; any other host makes the cast throw.
 */
fun Fragment.showActivityMessage(messageResId: Int, args : Any? = null) {
    (requireActivity() as MainActivity).showSnackbar(messageResId, args)
}

fun Fragment.setTitle(string : String): Unit? {
    return (requireActivity() as AppCompatActivity).setActionBarTitle(string)
}

fun Fragment.popBackStack() {
    this.parentFragmentManager.popBackStack()
}

fun Fragment.showUpgradeDialog(title: String, message: String, onUpgradeClicked: () -> Unit) {
    val upgradeDialog = UpgradeDialogFragment.newInstance(
        title = title,
        message = message
    )
    // Uses the child manager, so the dialog belongs to this fragment.
    upgradeDialog.show(
        fragmentManager = childFragmentManager,
        tag = "UpgradeDialog",
        onUpgradeClick = onUpgradeClicked
    )
}
