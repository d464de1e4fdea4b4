/*
 * Routes each launch to either the login screen or MainActivity, then finishes so the launcher
 * never stays in the back stack. onCreate switches the window to edge-to-edge before routing.
 */
package com.velrarel.fantasyfootballfix.ui

import android.content.Intent
import android.os.Bundle
import androidx.core.view.WindowCompat
import auth.ShouldAuthenticateUserUseCase
import com.velrarel.fantasyfootballfix.ui.login.LoginActivityCompose
import com.velrarel.fantasyfootballfix.ui.main.MainActivity
import javax.inject.Inject

class LauncherActivity : LauncherActivityBase() {
    @Inject
    lateinit var shouldAuthenticateUserUseCase: ShouldAuthenticateUserUseCase

    @Inject
    lateinit var seldevel: c5.d_2

    @Inject
    lateinit var remoteConfig: com.google.firebase.remoteconfig.FirebaseRemoteConfig

    /**
     * Returns whether the seldevel handler took the launching intent; it is consulted on every
     * launch.
     */
    private fun handleSeldevelIntent(intent: Intent) = seldevel.r(this, intent)

    private fun launchNextScreen() {
        // The Seldevel handler runs first; when it consumes the intent, login is skipped and
        // MainActivity opens even for users who would otherwise authenticate.
        if (!handleSeldevelIntent(intent) && shouldAuthenticateUserUseCase()) {
            // Reached only when the handler returns false and the use case asks for
            // authentication. For example, false and true opens login, while false and false opens
            // MainActivity.
            startActivity(Intent(this, LoginActivityCompose::class.java))
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }

        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        launchNextScreen()
    }
}
