/*
 * Sets up app-wide services when the process starts, in a fixed order inside onCreate: billing is
 * configured, Realm is initialised, BuildAndVersions is set up, then notification channels are
 * reset. billingManager is lateinit, so it must be assigned before onCreate reaches initBilling,
 * or that call throws UninitializedPropertyAccessException.
 */
package com.velrarel.fantasyfootballfix.application

import android.annotation.SuppressLint
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import billing.BillingService
import com.velrarel.fantasyfootballfix.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.realm.Realm
import startup.BuildAndVersions

@SuppressLint("Registered")
open class BaseApplication : Application() {
    lateinit var billingManager: BillingService
    /**
     * Starts as null and is not assigned anywhere in this class.
     */
    var remoteConfig: FirebaseRemoteConfig? = null

    override fun onCreate() {
        super.onCreate()
        // DiApplication injects billingManager before this runs, so billing is configured here
        // before anything uses it.
        initBilling()
        Realm.init(this)
        BuildAndVersions.setup(this@BaseApplication)
        setupNotifications()
    }

    private fun initBilling() {
        billingManager.setDebugLogsEnabled(false)
        billingManager.configure()
    }

    private fun setupNotifications() {
        deleteObsoleteChannels()
        createNotificationChannels()
    }

    /**
     * Runs on every launch and deletes these three channel IDs before the single "all" channel is
     * created.
     */
    private fun deleteObsoleteChannels() {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.deleteNotificationChannel("price_changes")
        notificationManager.deleteNotificationChannel("gameweek_live")
        notificationManager.deleteNotificationChannel("general")
    }

    /**
     * Creating a channel whose ID already exists does not add a duplicate, so calling this on
     * every launch is fine.
     */
    private fun createNotificationChannels() {
        val description = getString(R.string.general_description)
        val channel = NotificationChannel("all", "All", NotificationManager.IMPORTANCE_DEFAULT)
        channel.description = description

        // The !! throws NullPointerException if the system returns no NotificationManager.
        val notificationManager = getSystemService(NotificationManager::class.java)!!
        notificationManager.createNotificationChannel(channel)
    }

    companion object
}
