/*
 * The single injection method for LiveStatsFragment, called once per fragment from its Hilt base.
 */
package livestats;

import com.velrarel.fantasyfootballfix.ui.gameweek_live.live_stats.LiveStatsFragment;

/**
 * LiveStatsFragmentBase.inject() casts the generated component to this interface.
 */
public interface LiveStatsFragmentInjector {
    void injectLiveStatsFragment(LiveStatsFragment liveStatsFragment);
}
