package app.preferences

import events.ScreenEvent

/**
 * Data class: equality and copy cover all three fields, closeTimeZone included.
 */
public data class TimeZoneScreenState(
    public val timeZones: List<String>,
    public val currentTimeZone: String,
    public val closeTimeZone: ScreenEvent,
)
