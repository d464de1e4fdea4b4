// Stand-in for the in-app messaging SDK's util types (not served): the intent launcher its Koin
// module resolves, and the result of a network call (a value or an error).
package app.util

interface IntentLauncher

sealed class Result<out S, out E> {
    data class Success<S>(val value: S) : Result<S, Nothing>()

    data class Failure<E>(val reason: E) : Result<Nothing, E>()
}
