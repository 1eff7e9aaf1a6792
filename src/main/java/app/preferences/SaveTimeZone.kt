/*
 * Carries the time zone string to save as a SyntheticsTestResult.
 */
package app.preferences

data class SaveTimeZone(val timeZone: String) : SyntheticsTestResult
