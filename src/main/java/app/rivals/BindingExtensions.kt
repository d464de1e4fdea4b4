/*
 * Exposes a binding's root-view Context, throwing if that context is null.
 */
package app.rivals

import android.content.Context
import androidx.viewbinding.ViewBinding

fun ViewBinding.requireContext(): Context {
    return root.context!!
}
