package app.analytics

import app.preferences.AnalyticsEvent
import app.util.AnalyticsLogger

/** Tracks the settings screens' analytics events through the app's [AnalyticsLogger]. */
class AmplitudeTracker(private val logger: AnalyticsLogger) {
    fun logEvent(event: AnalyticsEvent) = logger.track(event.name)
}
