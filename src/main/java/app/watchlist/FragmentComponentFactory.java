package app.watchlist;

import androidx.fragment.app.Fragment;

/**
 * Hilt-style provider of the Fragment being injected.
 */
public final class FragmentComponentFactory {

    /**
     * Provides the given Fragment as a WatchlistFragment.
     *
     * @param fragment The Fragment being injected
     * @return The Fragment as a WatchlistFragment
     */
    public static WatchlistFragment getFragmentComponent(
            final Fragment fragment
    ) {
        // Static, so injectors can call it without an instance; the module does the providing.
        return dagger.internal.Preconditions.checkNotNullFromProvides(WatchlistFragmentModule.INSTANCE.provideFragment(fragment));
    }
}
