package app.util

import android.util.Log

/** Logs analytics events of the app's version. */
class AnalyticsLogger(private val versionCode: Int, private val versionName: String) {
    fun track(event: String) {
        Log.i("Analytics", "$event ($versionName, $versionCode)")
    }

    companion object {
        /** logEvent with its default arguments, the form the decompiled callers use: the event is tracked. */
        @JvmStatic
        fun logEvent(logger: AnalyticsLogger, event: String, params: Map<*, *>?, mask: Int) = logger.track(event)
    }
}
