/*
 * Static Timber wrappers by level; log and debug both go to Timber.d, and because no args are
 * passed, a '%' in a message is logged as is.
 */
package logging

import timber.log.Timber

object Logger {
    @JvmStatic
    fun log(message: String) {
        Timber.d(message)
    }

    @JvmStatic
    fun debug(message: String) {
        Timber.d(message)
    }

    @JvmStatic
    fun info(message: String) {
        Timber.i(message)
    }

    @JvmStatic
    fun warning(message: String) {
        Timber.w(message)
    }

    @JvmStatic
    fun error(message: String) {
        Timber.e(message)
    }
}
