/*
 * Carries the user's current time zone string as a SyntheticsTestResult.
 */
package app.preferences

data class UserTimeZoneReceived(val currentTimeZone: String) : SyntheticsTestResult
