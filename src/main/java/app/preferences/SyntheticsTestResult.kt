package app.preferences

/** An event of the time zone page, handled by TimeZoneViewModel. */
interface SyntheticsTestResult
