package app.logging.model

/** Who a logged event is meant for: the app's user (developer), the SDK's maintainers, or telemetry. */
enum class LogTarget {
    USER,
    MAINTAINER,
    TELEMETRY
}
