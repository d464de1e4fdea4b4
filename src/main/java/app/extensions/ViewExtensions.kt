/*
 * Asks the input method manager to hide the soft keyboard for this view's window.
 */
package app.extensions

import android.view.View
import android.view.inputmethod.InputMethodManager

fun View.hideKeyboard(): Boolean {
    return context.getSystemService(InputMethodManager::class.java)!!
        .hideSoftInputFromWindow(windowToken, 0)
}
