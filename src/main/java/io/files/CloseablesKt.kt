package io.files

import java.io.Closeable

/** Closes this [Closeable], suppressing possible exception or error thrown by [Closeable.close] function when it's being closed due to some other [cause] exception occurred. */
fun Closeable?.closeFinally(cause: Throwable?) = when {
    this == null -> {}
    cause == null -> close()
    else ->
        try {
            close()
        }
        catch (closeException: Throwable) {
            // A close failure is recorded on cause instead of replacing it.
            cause.addSuppressed(closeException)
        }
}
