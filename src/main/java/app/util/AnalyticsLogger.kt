package app.util

import android.util.Log
import app.analytics.AnalyticsEmpty
import app.messages.analytics.MessagesEvent

/** Logs analytics events of the app's version. */
class AnalyticsLogger(private val versionCode: Int, private val versionName: String) {
    fun track(event: String) {
        Log.i("Analytics", "$event ($versionName, $versionCode)")
    }

    /** A messages event, with its properties. */
    fun track(event: MessagesEvent) {
        Log.i("Analytics", "${event.name} ${event.properties} ($versionName, $versionCode)")
    }

    /** An event with its properties (Amplitude's track; the options are its defaults). */
    fun track(event: String, properties: Map<String, Any?>, options: AnalyticsEmpty) {
        Log.i("Analytics", "$event $properties ($versionName, $versionCode)")
    }

    /** logEvent of an event with its properties (the rooms streams'), with and without the options. */
    fun logEvent(event: String, properties: Map<String, Any?>) = track(event, properties, AnalyticsEmpty)

    fun logEvent(event: String, properties: Map<String, Any?>, options: AnalyticsEmpty) = track(event, properties, options)

    companion object {
        /** logEvent with its default arguments, the form the decompiled callers use: the event is tracked. */
        @JvmStatic
        fun logEvent(logger: AnalyticsLogger, event: String, params: Map<*, *>?, mask: Int) = logger.track(event)
    }
}
