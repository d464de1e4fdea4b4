/*
 * Sends app events to Firebase Analytics, each as one named event with a fresh Bundle of string,
 * int or boolean parameters. Every method checks the enabled flag first, then builds its Bundle
 * and calls logEvent. logFeatureSelected is the only method that also passes a value to seldevel.
 * Five methods share the event name "login" and differ only in their parameter keys, so reports
 * must filter on those keys to tell them apart.
 */
package app.analytics

import android.os.Bundle
import c5.d_2
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsTracker(
    private val analytics: FirebaseAnalytics,
    private val seldevel: d_2
) {

    /**
     * Gates every log method: when false, each returns before building a Bundle, so nothing
     * reaches Firebase or seldevel.
     */
    private val enabled = true

    fun logReloadTeam() {
        if (!enabled) return
        val bundle = Bundle()
        bundle.putString("reloaded", "true")
        analytics.logEvent("reload_team", bundle)
    }

    /**
     * Bundle.putString accepts null, so a null screen is still logged, with a null value under
     * "screen"; the same holds for the other String? parameters.
     */
    fun logPriceChangesRefresh(screen: String?) {
        if (!enabled) return
        val bundle = Bundle()
        bundle.putString("screen", screen)
        analytics.logEvent("price_changes_refresh", bundle)
    }

    fun logPriceChangesTabSelected(tab: String?) {
        if (!enabled) return
        val bundle = Bundle()
        bundle.putString("tab_selected", tab)
        analytics.logEvent("price_changes_tab_selected", bundle)
    }

    fun logMatchesRefresh(screen: String?) {
        if (!enabled) return
        val bundle = Bundle()
        bundle.putString("screen", screen)
        analytics.logEvent("matches_refresh", bundle)
    }

    fun logCaptchaSeen(wasSeen: Boolean) {
        if (!enabled) return
        val bundle = Bundle()
        bundle.putBoolean("wasSeen", wasSeen)
        analytics.logEvent("captcha", bundle)
    }

    fun logBlogRefresh(screen: String?) {
        if (!enabled) return
        val bundle = Bundle()
        bundle.putString("screen", screen)
        analytics.logEvent("blog_refresh", bundle)
    }

    /**
     * The Firebase event name is gameweek_live_tab_selected and does not come from the method
     * name, so renaming the method leaves the logged name unchanged.
     */
    fun logNorriZoTabSelected(tab: String?) {
        if (!enabled) return
        val bundle = Bundle()
        bundle.putString("tab_selected", tab)
        analytics.logEvent("gameweek_live_tab_selected", bundle)
    }

    fun logNorriZoRefresh(screen: String?) {
        if (!enabled) return
        val bundle = Bundle()
        bundle.putString("screen", screen)
        analytics.logEvent("gameweek_live_refresh", bundle)
    }

    fun logFeatureSelected(feature: String?) {
        if (!enabled) return
        val bundle = Bundle()
        bundle.putString("feature", feature)
        analytics.logEvent("feature_selected", bundle)
        // A null feature is logged to Firebase only; Seldevel tracks named events.
        feature?.let { seldevel.s(it, emptyMap()) }
    }

    /**
     * success is the string "false", not a boolean, matching the "true" strings in the other login
     * methods; code is the only int parameter in this class.
     */
    fun logInitialDataFetchError(errorMessage: String?, code: Int) {
        if (!enabled) return
        val bundle = Bundle()
        bundle.putString("method", "Initial Data Fetch")
        bundle.putString("error_message", errorMessage)
        bundle.putInt("code", code)
        bundle.putString("success", "false")
        analytics.logEvent("login", bundle)
    }

    fun logInitialDataFetchSuccess() {
        if (!enabled) return
        val bundle = Bundle()
        bundle.putString("method", "Initial Data Fetch")
        bundle.putString("success", "true")
        analytics.logEvent("login", bundle)
    }

    fun logUploadSquadLogin() {
        if (!enabled) return
        val bundle = Bundle()
        bundle.putString("method", "Upload Squad")
        bundle.putString("success", "true")
        analytics.logEvent("login", bundle)
    }

    /**
     * Unlike the other login events, this one carries only custom_event, with no method or success
     * key.
     */
    fun logUnauthorisedLoginClick() {
        if (!enabled) return
        val bundle = Bundle()
        bundle.putString("custom_event", "Unauthorised User Login Button Click")
        analytics.logEvent("login", bundle)
    }

    fun logLoggedOut() {
        if (!enabled) return
        val bundle = Bundle()
        bundle.putString("logged_in", "false")
        analytics.logEvent("login", bundle)
    }
}
