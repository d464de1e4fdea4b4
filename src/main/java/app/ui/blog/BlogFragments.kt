/*
 * Casts any Fragment to BlogFragment, throwing ClassCastException for other types.
 */
package app.ui.blog

import androidx.fragment.app.Fragment

object BlogFragments {
    fun asBlogFragment(fragment: Fragment): BlogFragment = fragment as BlogFragment
}
