package livestats;

import com.velrarel.fantasyfootballfix.ui.gameweek_live.live_stats.LiveStatsFragment;

/**
 * Implemented by the generated fragment component, which LiveStatsFragmentBase casts its
 * generatedComponent() to.
 */
public interface LiveStatsFragmentInjector {
    void injectLiveStatsFragment(LiveStatsFragment fragment);
}
