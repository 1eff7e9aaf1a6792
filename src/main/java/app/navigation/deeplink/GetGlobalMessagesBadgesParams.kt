package app.navigation.deeplink

/** Filters of a global messages badge request; null leaves a filter out. */
data class GetGlobalMessagesBadgesParams(
    val user: String?,
    val roomId: String?,
    val orgId: String?,
    val level: String?,
)
