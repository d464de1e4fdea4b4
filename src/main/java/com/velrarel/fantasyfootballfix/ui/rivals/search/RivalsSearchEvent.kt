/*
 * One-off outcomes sent to the rivals search screen: either a rival was added, or one of four
 * kinds of search or add error happened.
 */
package com.velrarel.fantasyfootballfix.ui.rivals.search

import rival.Rival

sealed class RivalsSearchEvent {
    class RivalAdded(val rival: Rival): RivalsSearchEvent()
    sealed class RivalsSearchError: RivalsSearchEvent() {
        data object General: RivalsSearchError()
        data object MaxLimitReached: RivalsSearchError()
        data object AddingRival: RivalsSearchError()
        data object SubscriptionRequired: RivalsSearchError()
    }
}
