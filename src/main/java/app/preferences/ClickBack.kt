package app.preferences

/** The time zone page's back action: the page closes. */
object ClickBack : SyntheticsTestResult
