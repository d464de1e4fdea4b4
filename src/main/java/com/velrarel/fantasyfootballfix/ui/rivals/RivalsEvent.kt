/*
 * Models one-off rivals-screen events as a closed hierarchy: failures, a search carrying its term,
 * and a rival added or removed.
 */
package com.velrarel.fantasyfootballfix.ui.rivals

import rival.Rival

sealed class RivalsEvent {

    sealed class Failure: RivalsEvent() {

        data object General: Failure()

        data class RivalRemoval(val rival: Rival): Failure()
    }

    sealed class RivalsSearchEvent: RivalsEvent() {

        data class RivalsSearch(val searchTerm: String): RivalsSearchEvent()
    }

    data class RivalAdded(val rival: Rival): RivalsEvent()

    data class RivalRemoved(val rival: Rival): RivalsEvent()

}
