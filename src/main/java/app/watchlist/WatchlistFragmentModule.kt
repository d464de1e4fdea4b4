/*
 * Narrows a Fragment passed in to the WatchlistFragment type with a cast, so callers get the
 * concrete fragment.
 */
package app.watchlist

import androidx.fragment.app.Fragment

object WatchlistFragmentModule {

    /**
     * Throws ClassCastException when the fragment is not a WatchlistFragment.
     */
    fun provideFragment(fragment: Fragment): WatchlistFragment {
        return fragment as WatchlistFragment
    }
}
