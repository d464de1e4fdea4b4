/*
 * Outcome of a squad lookup: a success that holds the data, or a single general failure.
 */
package app.repository

sealed class SquadResult<out T : Any> {
    data class SquadSuccess<out T : Any>(val data: T) : SquadResult<T>()
    sealed class SquadFailure : SquadResult<Nothing>() {
        data object GeneralSquadFailure : SquadFailure() {
            override fun toString() = "General"

        }
    }
}
