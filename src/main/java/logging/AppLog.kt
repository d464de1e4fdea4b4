/*
 * Static wrappers over Timber that Java can call: debug logs the message as is, and info formats
 * args into it.
 */
package logging

import timber.log.Timber

object AppLog {
    @JvmStatic
    fun debug(message: String) {
        Timber.d(message)
    }

    @JvmStatic
    fun info(message: String, vararg args: Any?) {
        Timber.i(message, *args)
    }
}
