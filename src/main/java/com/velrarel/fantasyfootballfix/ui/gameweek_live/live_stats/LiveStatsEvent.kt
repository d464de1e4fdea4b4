/*
 * Holds the one-off events the live stats view model sends through its channel. GeneralFailure,
 * the only failure case, prints as "General".
 */
package com.velrarel.fantasyfootballfix.ui.gameweek_live.live_stats

sealed class LiveStatsEvent {
    sealed class LiveStatsFailure : LiveStatsEvent() {
        data object GeneralFailure: LiveStatsFailure() {
            override fun toString(): String {
                return "General"
            }
        }
    }
}
