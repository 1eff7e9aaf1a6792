// Stand-in for an SDK's internal logger (as Datadog's SdkInternalLogger) under a made-up name: it writes each message
// to logcat at its level (an only-once message once), and a metric's message with its properties.
package logger

import android.util.Log
import app.logging.model.LogLevel
import app.logging.model.LogTarget
import logging.Logger
import java.util.Collections

class LoggerImpl : Logger {
    private val loggedOnce = Collections.synchronizedSet(HashSet<String>())

    fun log(level: LogLevel, targets: List<LogTarget>, messageBuilder: () -> String, error: Throwable?, additionalProperties: Map<String, Any?>?) {
        Log.println(level.priority, TAG, messageBuilder() + (error?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
    }

    fun log(level: LogLevel, target: LogTarget, messageBuilder: () -> String, error: Throwable?, onlyOnce: Boolean, additionalProperties: Map<String, Any?>?) {
        val message = messageBuilder()
        if (onlyOnce && !loggedOnce.add(message)) return
        log(level, listOf(target), { message }, error, additionalProperties)
    }

    fun logMetric(messageBuilder: () -> String, properties: Map<String, Any?>, samplingRate: Float, creationSampleRate: Float?) {
        Log.i(TAG, "${messageBuilder()} $properties")
    }

    private companion object {
        const val TAG = "sdk"
    }
}
