/*
 * Reads the installed package info for the app's own package and logs the package name with its
 * version name at info level.
 */
package startup

import android.app.Application
import timber.log.Timber

/**
 * The application's build and version set-up at start. Nothing needs setting up here: the time
 * zone data ships inside threetenbp, so it only logs the build it starts.
 */
object BuildAndVersions {
    @JvmStatic
    fun setup(application: Application) {
        // Flags 0 asks for no extra package data; only versionName is read from the result.
        val info = application.packageManager.getPackageInfo(application.packageName, 0)
        Timber.i("Starting %s %s", application.packageName, info.versionName)
    }
}
