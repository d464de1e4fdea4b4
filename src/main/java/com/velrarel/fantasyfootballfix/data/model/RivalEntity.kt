/*
 * Plain rival team record, not a Realm object; gameweekUpdated defaults to 1 rather than 0, and
 * live defaults to null.
 */
package com.velrarel.fantasyfootballfix.data.model

class RivalEntity (
    var fantasyId: Long = 0L,
    var name: String = "",
    var ownerName: String = "",
    var ownTeam: Boolean = false,
    var bank: Float = 0.0f,
    var gameweekUpdated: Int = 1,
    var live: RivalLiveEntity? = null
)
