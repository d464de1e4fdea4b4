/*
 * A constant string literal is returned, so the Preconditions check on it cannot throw.
 */
package upgrade;

/**
 * Hilt's view model key for UpgradeViewModel: its class name, which the view model map is keyed by.
 */
public final class UpgradeViewModelKey_ProvideViewModelKeyFactory {
    public static String provideViewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides("com.velrarel.fantasyfootballfix.ui.upgrade.UpgradeViewModel");
    }
}
