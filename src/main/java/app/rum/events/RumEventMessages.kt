/*
 * Holds the two log texts as lambdas, each returning a fixed string.
 */
package app.rum.events

/** The messages that RumEventWriter logs. */
object RumEventMessages {
    val ERROR_MESSAGE: () -> String = { "Failed to write a RUM event" }
    val WARNING_MESSAGE: () -> String = { "RUM events go to the default event mapper, which does nothing with them" }
}
