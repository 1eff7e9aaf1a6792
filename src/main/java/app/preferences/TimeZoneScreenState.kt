/*
 * Holds the list of time zones, the current zone as a string, and a close event.
 */
package app.preferences

import app.timezone.TimeZoneItem
import events.ScreenEvent

public data class TimeZoneScreenState(
    public val timeZones: List<TimeZoneItem>,
    public val currentTimeZone: String,
    public val closeTimeZone: ScreenEvent,
)
