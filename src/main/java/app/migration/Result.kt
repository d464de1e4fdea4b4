/*
 * Models an operation outcome as either Success holding data or Error holding an exception and
 * optional numeric code.
 */
package app.migration

sealed class Result<out T : Any> {
    data class Success<out T : Any>(val data: T) : Result<T>()
    data class Error(val exception: Exception, val code: Int? = null) : Result<Nothing>()

    override fun toString(): String{
        return when (this) {
            is Success<T> -> "Success[data=$data]"
            is Error -> "Error[code=$code,exception=${exception}]"
        }
    }

}
