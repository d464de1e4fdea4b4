/*
 * When androidx.startup runs this initializer, it registers an ActivityTracker on the Application
 * and returns the tracker as its component.
 */
package com.seldevel.monitor

import android.app.Application
import android.content.Context

import androidx.startup.Initializer

import app.lifecycle.ActivityTracker

@Suppress("unused")
internal class SeldevelInitializer : Initializer<ActivityTracker> {
    override fun create(context: Context): ActivityTracker {
        // This cast throws ClassCastException if applicationContext is not an Application.
        return ActivityTracker.register(context.applicationContext as Application)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // no upstream dependencies
        return emptyList()
    }
}
