/*
 * The key is a constant string literal, so Dagger's non-null check on it can never throw.
 */
package rivals;

/**
 * Hilt's view model key for RivalsViewModel: its class name, which the view model map is keyed by.
 */
public final class RivalsViewModelKey_ProvideViewModelKeyFactory {
    public static String provideViewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides("com.velrarel.fantasyfootballfix.ui.rivals.RivalsViewModel");
    }
}
