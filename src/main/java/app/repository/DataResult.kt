/*
 * Models the outcome of a repository call as either a success that wraps non-null data or one of
 * three failure kinds, each of which prints a short label through toString.
 */
package app.repository

sealed class DataResult<out T : Any> {
    companion object

    data class Success<out T : Any>(val data: T) : DataResult<T>()
    sealed class Failure : DataResult<Nothing>() {
        data object GeneralFailure : Failure() {
            override fun toString() = "General"
        }

        data object MaxLimitReachedFailure : Failure() {

            override fun toString() = "MaxLimitReached"

        }

        data object SubscriptionRequiredFailure : Failure() {
            override fun toString() = "SubscriptionRequired"
        }
    }
}
