/*
 * A fixed string literal is returned here, so the null check in Dagger's Preconditions never
 * fails.
 */
package rivalssearch;

/**
 * Hilt's view model key for RivalsSearchViewModel: its class name, which the view model map is keyed by.
 */
public final class RivalsSearchViewModelKey_ProvideViewModelKeyFactory {
    public static String provideViewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides("com.velrarel.fantasyfootballfix.ui.rivals.search.RivalsSearchViewModel");
    }
}
