package events

import app.analytics.AmplitudeTracker
import app.analytics.AnalyticsEmpty
import kotlin.coroutines.Continuation

/** Tracks a screen's analytics event; kind 8: the class switcher was shown. */
class AnalyticsHandlers(private val analytics: AmplitudeTracker, completion: Continuation<*>?, private val kind: Int) :
    suspend (Any?, Any?) -> Unit {
    override suspend fun invoke(event: Any?, update: Any?) {
        analytics.client.track("class_switcher_shown", emptyMap(), AnalyticsEmpty)
    }
}
