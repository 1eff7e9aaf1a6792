/*
 * Holds the clicked time zone item as a SyntheticsTestResult.
 */
package app.preferences

import app.timezone.TimeZoneItem

data class ClickedTimeZone(val timeZone: TimeZoneItem) : SyntheticsTestResult
