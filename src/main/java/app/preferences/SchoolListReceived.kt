package app.preferences

/**
 * It is typed as a PreferencesAction. Its entries are untyped and may be null.
 */
data class SchoolListReceived(val schools: List<Any?>) : PreferencesAction
