package app.navigation.args

/** The push that opened the main screen, as its saved state holds it. */
data class PushArgs(val secondaryOrgId: String?, val content: String?, val contentType: String?)
