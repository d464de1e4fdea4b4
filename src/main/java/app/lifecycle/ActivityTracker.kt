/*
 * Singleton lifecycle callback that records the most recently resumed Activity through a weak
 * reference, plus a paused flag, and tells listeners when a resumed Activity differs from the one
 * held. Nothing is tracked until register has been called with the Application. Listeners live in
 * a hash set, so adding the same one twice has no effect and removal takes it out entirely.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Keep track of the [Activity] that is current at the top of the app stack. If the current
 * [Activity] changes, it notifies the registered [ActivityListener]s.
 */
internal object ActivityTracker : Application.ActivityLifecycleCallbacks {

    private val listeners = hashSetOf<ActivityListener>()

    /**
     * Set by onActivityPaused and cleared by onActivityResumed, so it is true between a pause and
     * the next resume.
     */
    var paused = false
        private set

    /**
     * Weak so the tracker never keeps an Activity alive; currentActivity turns null once that
     * Activity is collected.
     */
    private var currentActivityRef = WeakReference<Activity>(null)

    val currentActivity: Activity?
        get() = currentActivityRef.get()

    interface ActivityListener {
        fun onTopActivityChanged(activity: Activity)
    }

    fun register(application: Application): ActivityTracker = apply {
        application.registerActivityLifecycleCallbacks(ActivityTracker)
    }

    fun addListener(listener: ActivityListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ActivityListener) {
        listeners.remove(listener)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // no-op
    }

    override fun onActivityStarted(activity: Activity) {
        // no-op
    }

    override fun onActivityResumed(activity: Activity) {
        paused = false
        // Resuming the Activity already held only clears paused and notifies no one; if the held
        // one was collected, currentActivity is null and any resume counts as a change.
        if (currentActivity != activity) {
            currentActivityRef = WeakReference<Activity>(activity)
            // call all listeners
            listeners.forEach { it.onTopActivityChanged(activity) }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        paused = true
    }

    override fun onActivityStopped(activity: Activity) {
        // no-op
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no-op
    }

    override fun onActivityDestroyed(activity: Activity) {
        // no-op
    }
}
