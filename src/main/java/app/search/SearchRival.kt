/*
 * Immutable value holding a fantasy id with its team and user names.
 */
package app.search

data class SearchRival(
    val fantasyId: Int,
    val teamName: String,
    val userName: String
)
