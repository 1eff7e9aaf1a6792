package app.logging.model

import android.util.Log

/** How serious a logged event is, with the logcat priority it is written at. */
enum class LogLevel(val priority: Int) {
    WARN(Log.WARN),
    ERROR(Log.ERROR)
}
