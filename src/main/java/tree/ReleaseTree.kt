/*
 * Timber checks isLoggable first, so only WARN and higher reach Log.println, with "App" used when
 * the tag is null.
 */
package tree

import android.util.Log
import timber.log.Timber

/**
 * Release builds log only warnings and errors.
 */
class ReleaseTree : Timber.Tree() {
    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.WARN

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Log.println(priority, tag ?: "App", message)
    }
}
