package app.analytics

import app.preferences.AnalyticsEvent
import app.util.AnalyticsLogger

/** Tracks the settings screens' analytics events through the app's [AnalyticsLogger]. */
class AmplitudeTracker(val logger: AnalyticsLogger) {
    /** The analytics client that takes events with their properties. */
    val client: AnalyticsLogger get() = logger

    fun logEvent(event: AnalyticsEvent) = logger.track(event.name)
}
