package com.velrarel.fantasyfootballfix.ui.rivals

import rival.Rival

sealed class RivalsEvent {

    /**
     * Failure events: General follows a failed load, RivalRemoval a failed removal.
     */
    sealed class RivalFilterEvent: RivalsEvent() {

        data object General: RivalFilterEvent()

        data class RivalRemoval(val rival: Rival): RivalFilterEvent()
    }

    sealed class RivalsSearchEvent: RivalsEvent() {

        data class RivalsSearch(val searchTerm: String): RivalsSearchEvent()
    }

    data class RivalAdded(val rival: Rival): RivalsEvent()

    data class RivalRemoved(val rival: Rival): RivalsEvent()

}
