package app.watchlist;

/**
 * Injector implemented by the generated component to inject
 * the members of a WatchlistFragment.
 */
public interface FragmentInjector {

    /**
     * Injects the dependencies of the given fragment.
     *
     * @param fragment The fragment to inject.
     */
    void inject(WatchlistFragment fragment);
}
