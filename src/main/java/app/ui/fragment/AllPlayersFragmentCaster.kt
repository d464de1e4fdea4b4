/*
 * Casts a Fragment to AllPlayersFragment, throwing ClassCastException for any other type.
 */
package app.ui.fragment

import androidx.fragment.app.Fragment

object AllPlayersFragmentCaster {

    fun asAllPlayersFragment(fragment: Fragment): AllPlayersFragment {
        return fragment as AllPlayersFragment
    }
}
