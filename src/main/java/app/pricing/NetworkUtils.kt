/*
 * Holds two separate checks: one asks ConnectivityManager about the active network, the other
 * reads a flag through PreferenceStore.
 */
package app.pricing

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Answers whether the device has a usable network and whether a user is signed in.
 */
class NetworkUtils(private val context: Context) {

    fun isConnected(): Boolean {
        // With no service or no active network, this returns false rather than throwing.
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // Only the declared internet capability is checked, not whether the connection was
        // validated.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Reads the "logged_in" flag that sign-in sets. */
    fun isLoggedIn(): Boolean {
        return PreferenceStore(context).getBoolean("logged_in", false)
    }
}
