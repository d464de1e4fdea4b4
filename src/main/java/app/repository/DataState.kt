/*
 * Result type holding either non-null success data or a single general error.
 */
package app.repository

sealed class DataState<out T> {
    data class Success<T : Any>(val data: T) : DataState<T>()
    sealed class Error : DataState<Nothing>() {
        data object General : Error()
    }
}
