package app.rum.writer

/** The kind of batch a RUM event is written to. */
enum class EventType {
    DEFAULT
}
