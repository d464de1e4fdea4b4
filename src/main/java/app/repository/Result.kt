package app.repository

/**
 * Success carries non-null data. Error carries the exception and an optional code.
 */
sealed class Result<out T> {
    data class Success<out T : Any>(val data: T) : Result<T>()
    class Error(val exception: Exception, val code: Int?) : Result<Nothing>()
}
