package app.preferences

/**
 * This action carries the default organisation entries, which are untyped and may be null.
 */
data class SaveDefaultOrg(val defaultOrg: List<Any?>) : PreferencesAction
