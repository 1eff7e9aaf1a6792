package com.branelor.auth.provider.data.remote.retrofit.models

/** The mobile settings the server sends; every field may be missing. */
data class MobileSettingsDTO(
    val flaggedMessagesRole: FlaggedMessagesRoleDTO? = null,
    val chatMaxParticipants: Int? = null,
    val enabledBehavior: Boolean? = null,
    val formsEnabled: Boolean? = null,
    val behaviorGlobalPointsEnabled: Boolean? = null,
    val rooms: RoomsSettingsDTO? = null,
)

/** Which roles see flagged messages. */
data class FlaggedMessagesRoleDTO(val student: Boolean? = null, val guardian: Boolean? = null)

/** The rooms part of the mobile settings: the SIS help switch and its message. */
data class RoomsSettingsDTO(val sisHelpEnabled: Boolean? = null, val sisHelpMessage: String? = null)
