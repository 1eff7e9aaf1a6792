/*
 * Logs errors to the SDK logger, then passes the resolved RumEvent, if any, to the event mapper.
 * observeRumFeature attaches logError to the "rum" feature through runOnFeature when the core has
 * that feature.
 */
package app.rum.events

import app.logging.logEvent
import app.logging.logEventDetailed
import app.logging.model.LogLevel
import app.logging.model.LogTarget
import app.rum.feature.resolveFeature
import app.rum.feature.scope.runOnFeature
import app.rum.model.RumEvent
import app.rum.writer.EventType
import app.rum.writer.RumDataWriter
import app.sdk.SdkCore

class RumEventWriter(
    private val sdkCore: SdkCore,
    private val rumDataWriter: RumDataWriter,
    private val eventType: EventType,
    private val eventSource: (RumEvent) -> Unit
) {

    /**
     * Kept only if the resolved feature is a RumEvent; otherwise null, and logError skips the
     * mapper step.
     */
    private val rumEventMapper = resolveFeature(sdkCore) as? RumEvent

    private var eventMapper: (RumEvent) -> Unit = DEFAULT_EVENT_MAPPER

    private var lastEventMapper: (RumEvent) -> Unit = eventMapper

    fun logError(e: Exception?) {
        val messageSupplier = RumEventMessages.ERROR_MESSAGE
        // USER always receives the error; TELEMETRY is added only when an exception is given, so
        // logError(null) logs to USER alone.
        val targets = mutableListOf(
            LogTarget.USER
        ).apply {
            e?.let {
                add(
                    LogTarget.TELEMETRY
                )
            }
        }
        sdkCore.logger().logEvent(
            LogLevel.ERROR,
            targets,
            messageSupplier,
            e
        )

        rumEventMapper?.let {
            // Warns maintainers while eventMapper is still the EmptyEventMapper default, since the
            // event would then be dropped.
            if (eventMapper == DEFAULT_EVENT_MAPPER) {
                sdkCore.logger().logEventDetailed(
                    LogLevel.WARN,
                    LogTarget.MAINTAINER,
                    RumEventMessages.WARNING_MESSAGE
                )
            }

            eventMapper.invoke(it)
        }
    }

    fun observeRumFeature() {
        sdkCore.getFeature("rum")?.let { rumFeature ->
            runOnFeature(rumFeature, ::logError)
        }
    }

    companion object {
        val DEFAULT_EVENT_MAPPER: (RumEvent) -> Unit = EmptyEventMapper
    }
}
