/*
 * Static helpers for one-button dialogs. show and showDefaultMessage both go through showMessage.
 */
package app.pricing

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.velrarel.fantasyfootballfix.R

/**
 * Shows a message in a dialog with one button that closes it.
 */
object ErrorMessages {

    @JvmStatic
    fun showMessage(activity: Activity, message: String) {
        // A null click listener leaves the OK button with its default action, which closes the
        // dialog.
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    @JvmStatic
    fun show(activity: Activity, message: String) {
        showMessage(activity, message)
    }

    @JvmStatic
    fun showDefaultMessage(activity: Activity) {
        showMessage(activity, activity.getString(R.string.default_error_message))
    }
}
