package models

/** The school's mobile settings. */
data class SettingsModel(
    val flaggedMessagesRoles: FlaggedMessagesRoles,
    val chatMaxParticipants: Int,
    val behaviorEnabled: Boolean,
    val formsEnabled: Boolean,
    val behaviorGlobalPointsEnabled: Boolean,
    val sisHelpEnabled: Boolean,
    val sisHelpMessage: String,
)
