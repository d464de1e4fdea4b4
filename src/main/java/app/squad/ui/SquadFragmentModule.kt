/*
 * Gives the fragment being injected as a SquadFragment, using a plain cast.
 */
package app.squad.ui

import androidx.fragment.app.Fragment

object SquadFragmentModule {

    /**
     * Throws ClassCastException when the fragment is not a SquadFragment.
     */
    fun provideSquadFragment(fragment: Fragment): SquadFragment {
        return fragment as SquadFragment
    }
}
