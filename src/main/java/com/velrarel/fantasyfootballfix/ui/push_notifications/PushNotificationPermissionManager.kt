package com.velrarel.fantasyfootballfix.ui.push_notifications

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import javax.inject.Inject

class PushNotificationPermissionManager @Inject constructor() {

    fun checkAndRequest(
        context: Context,
        permissionGranted: () -> Unit,
        askForPermission: () -> Unit,
    ) {
        // The notification permission is only checked and requested from API 33 on; below it
        // notifications need no permission, so permissionGranted runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 exactly one of the two callbacks runs, depending on whether
            // POST_NOTIFICATIONS is already granted.
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                permissionGranted()
            } else {
                askForPermission()
            }
        } else {
            permissionGranted()
        }
    }
}
