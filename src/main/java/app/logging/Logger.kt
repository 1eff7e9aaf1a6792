/*
 * Writes events to logcat through Log.println at the level's priority; the extensions either send
 * one message to several targets or pass it to a single one.
 */
package app.logging

import android.util.Log
import app.logging.model.LogLevel
import app.logging.model.LogTarget

/** Writes the SDK's events to logcat, one line for each target, tagged with the target. */
class Logger(private val tag: String) {

    fun log(level: LogLevel, target: LogTarget, message: () -> String, throwable: Throwable?) {
        val text = message()
        // A tag of "Sdk" with target USER gives the logcat tag "Sdk/USER"; with a throwable, its
        // stack trace follows the text on a new line.
        Log.println(level.priority, "$tag/${target.name}", if (throwable == null) text else "$text\n${Log.getStackTraceString(throwable)}")
    }
}

fun Logger.logEvent(level: LogLevel, targets: List<LogTarget>, message: () -> String, throwable: Throwable? = null) {
    // The message lambda runs once per target, and an empty list logs nothing and never runs it.
    targets.forEach { log(level, it, message, throwable) }
}

fun Logger.logEventDetailed(level: LogLevel, target: LogTarget, message: () -> String, throwable: Throwable? = null) {
    log(level, target, message, throwable)
}
