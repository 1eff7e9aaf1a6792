// Stand-ins for an analytics SDK's screen tracking that app.subscriptions.TaskRunnable (its cases 0 to 2) calls, under
// the made-up names it gives them: the session's current and pending screen (SessionHolder, PendingScreen), the
// recorded user values (EventTracker) and the screen_view log (ScreenTracker, TrackerImpl), kept in memory.
package app.subscriptions

import android.os.Bundle

/** A screen waiting to be logged: its class, its name and when it was set. */
class PendingScreen(val screenClass: String?, val screenName: String?, val time: Long)

/** The session state of the screen tracking; [state] is read and set on the SDK's worker thread. */
class SessionHolder(val state: State = State()) {
    class State {
        var screenName: String? = null
        var pendingScreen: PendingScreen? = null
        /** The thread the state belongs to: the first one that checks. */
        private var worker: Thread? = null

        fun scheduler(): State = this

        fun checkOnWorker() {
            val current = Thread.currentThread()
            if (worker == null) worker = current
            check(worker === current) { "Not on the worker thread" }
        }
    }
}

/** Recorded values by name, each with its source and when it was set. */
class EventTracker {
    val values = LinkedHashMap<String, Triple<Long, Any?, String?>>()

    fun recordValue(timestamp: Long, source: Any?, origin: String?, name: String?) {
        if (name != null) values[name] = Triple(timestamp, source, origin)
    }
}

/** Builds the parameters of a logged event. */
class TrackerImpl(val eventParams: EventParams = EventParams()) {
    class EventParams {
        fun buildBundle(name: String, params: Bundle?, origin: String?, flag: Boolean): Bundle {
            val bundle = if (params == null) Bundle() else Bundle(params)
            if (origin != null) bundle.putString("_o", origin)
            return bundle
        }
    }

    companion object {
        @JvmStatic
        fun attach(params: EventParams?) {
            checkNotNull(params) { "Component not created" }
        }
    }
}

/** The screen_view events logged, newest last, and the screen now shown. */
class ScreenTracker(val host: Any = TrackerImpl()) {
    val logged = ArrayList<Bundle>()
    var current: PendingScreen? = null

    fun onScreenView(previous: PendingScreen?, screen: PendingScreen?, time: Long, log: Boolean, params: Bundle) {
        current = screen
        if (log) {
            previous?.screenName?.let { params.putString("previous_screen", it) }
            screen?.screenName?.let { params.putString("screen_name", it) }
            screen?.screenClass?.let { params.putString("screen_class", it) }
            logged.add(params)
        }
    }
}
