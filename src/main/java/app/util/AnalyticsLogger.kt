package app.util

import android.util.Log

/** Logs analytics events of the app's version. */
class AnalyticsLogger(private val versionCode: Int, private val versionName: String) {
    fun track(event: String) {
        Log.i("Analytics", "$event ($versionName, $versionCode)")
    }
}
