/*
 * A stateless static provider: every call returns the same fully qualified class name, which must
 * match LiveStatsViewModel's real name for the map lookup to find it.
 */
package livestats;

/**
 * Hilt's view model key for LiveStatsViewModel: its class name, which the view model map is keyed by.
 */
public final class LiveStatsViewModelKey_ProvideViewModelKeyFactory {
    public static String provideViewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides("com.velrarel.fantasyfootballfix.ui.gameweek_live.live_stats.LiveStatsViewModel");
    }
}
