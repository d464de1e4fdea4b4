// Stand-in for the in-app messaging SDK that the code calls Seldevel (not served): its main class
// under its R8 name c5.d_2 (also imported as com.seldevel.Seldevel), the builder c5.i_2.a and the
// logging level c5.o_2. It records the identified user and the tracked events, and handles an
// intent only when the intent's data is a link of its own scheme.
package c5

import android.app.Activity
import android.content.Context
import android.content.Intent

class d_2 internal constructor(
    val context: Context,
    val accountId: String,
    val applicationId: String,
    val config: Config,
) {
    /** The settings block passed to [i_2.a]; `m` sets the logging level. */
    class Config {
        var loggingLevel: o_2 = o_2.NONE
            private set

        fun m(level: o_2) {
            loggingLevel = level
        }
    }

    var userId: String? = null
        private set

    val events = mutableListOf<Pair<String, Map<String, Any>>>()

    fun identify(userId: String) {
        this.userId = userId
    }

    /** Tracks an event. */
    fun s(name: String, properties: Map<String, Any>) {
        events.add(name to properties)
    }

    /** Handles the intent when its data is a link of the SDK's scheme; answers false otherwise. */
    fun r(activity: Activity, intent: Intent?): Boolean =
        intent?.data?.scheme == SCHEME

    companion object {
        const val SCHEME = "seldevel"
    }
}

/** Builds the SDK. */
object i_2 {
    fun a(context: Context, accountId: String, applicationId: String, config: d_2.Config.() -> Unit): d_2 =
        d_2(context.applicationContext ?: context, accountId, applicationId, d_2.Config().apply(config))
}

/** Logging level. */
enum class o_2 { NONE }
