/*
 * Carries a received list of time zone items as a SyntheticsTestResult.
 */
package app.preferences

import app.timezone.TimeZoneItem

data class TimeZonesListReceived(val timeZones: ArrayList<TimeZoneItem>) : SyntheticsTestResult
