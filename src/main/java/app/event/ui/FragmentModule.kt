/*
 * Exposes a generic Fragment as LiveFeedFragment by a plain cast, with no lookup or copying.
 */
package app.event.ui

import androidx.fragment.app.Fragment

object FragmentModule {
    /**
     * Throws ClassCastException if the fragment is not a LiveFeedFragment.
     */
    fun provideFragment(fragment: Fragment): LiveFeedFragment {
        return fragment as LiveFeedFragment
    }
}
