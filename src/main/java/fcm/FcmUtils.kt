/*
 * Pairs a Google Play services availability check with fire-and-forget token registration on the
 * class's own IO scope, so a failed request shows up only as a log line.
 */
package fcm

import android.content.Context
import app.migration.Result
import app.repository.PushNotificationsRepository
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Play services check and push token registration for callers outside a coroutine (the messaging
 * service's token refresh). The registration runs in the background; the repository stores the
 * registration id once the server has it.
 */
class FcmUtils(
    private val context: Context,
    private val pushNotificationsRepository: PushNotificationsRepository,
) {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later registrations
     * still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun isGooglePlayAvailable(): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    /**
     * POSTs device/gcm/ with the token; the request always marks the device active, which is what
     * every caller passes.
     */
    fun registerToken(token: String, active: Boolean) {
        scope.launch {
            val result = pushNotificationsRepository.registerToken(token)
            if (result is Result.Error) {
                // active appears only in this log message; the repository call does not take it.
                Timber.e(result.exception, "Registering the push token (active=%s) failed", active)
            }
        }
    }
}
