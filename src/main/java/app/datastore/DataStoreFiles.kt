package app.datastore

import android.content.Context
import java.io.File

/**
 * Returns the file named [fileName] inside the `datastore` directory of the app's files directory.
 *
 * @param fileName the path of the file relative to the `datastore` directory.
 */
fun Context.dataStoreFile(fileName: String): File {
    // Resolved against the application context, so every Context yields the same directory.
    return File(applicationContext.filesDir, "datastore/$fileName")
}
