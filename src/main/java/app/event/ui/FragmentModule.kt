package app.event.ui

import androidx.fragment.app.Fragment

object FragmentModule {
    /**
     * Throws ClassCastException if the fragment is not a GameweekPlayersFragment.
     */
    fun provideFragment(fragment: Fragment): GameweekPlayersFragment {
        return fragment as GameweekPlayersFragment
    }
}
