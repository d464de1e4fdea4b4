/*
 * Contract for a reporter that says if it is enabled, names its type and reports a session id.
 */
package app.telemetry

interface SessionReporter {

    data class SessionDetails(
        val sessionId: String
    )

    enum class ReporterType {
        CRASHLYTICS,
        PERFORMANCE,
        MATT_SAYS_HI
    }

    fun isEnabled(): Boolean
    fun getReporterType(): ReporterType
    fun reportSession(sessionDetails: SessionDetails)
}
