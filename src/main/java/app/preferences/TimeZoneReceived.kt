/*
 * Carries a received time zone string as a single value.
 */
package app.preferences

data class TimeZoneReceived(
    val timeZone: String
)
