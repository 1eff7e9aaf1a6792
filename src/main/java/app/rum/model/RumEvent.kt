package app.rum.model

/** A RUM event (a view, action, resource or error record) that the RUM feature writes out. */
open class RumEvent
