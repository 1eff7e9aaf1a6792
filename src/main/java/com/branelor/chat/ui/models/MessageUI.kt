package com.branelor.chat.ui.models

import java.io.Serializable

/**
 * A message of the legacy chat module's pages, as their arguments carry it: its id, its moderation flag, its text and
 * whether its sending failed; the thread page shows it translated ([contentTranslation]) while [isTranslated].
 */
data class MessageUI(
    val id: String = "",
    @get:JvmName("flagDetails") val flagDetails: FlagDetailsUI = FlagDetailsUI(),
    val text: String = "",
    val sendFailed: Boolean = false,
) : Serializable {
    var isTranslated: Boolean = false
    var contentTranslation: String? = null

    /** Flagged while a report holds it. */
    fun isFlagged(): Boolean = flagDetails.messageFlagId != 0

    fun getFlagDetails(): FlagDetailsUI = flagDetails
}

/**
 * A message's moderation flag: the id of the report that flagged it (0 for none), the report's status (resolved once
 * the moderators have dealt with it) and the user who reported it.
 */
data class FlagDetailsUI(val messageFlagId: Int = 0, val status: String = "", val flaggedBy: String = "") : Serializable {
    fun isResolved(): Boolean = status == "resolved"

    fun isUnresolved(): Boolean = !isResolved()

    fun isFlaggedByMe(userId: String): Boolean = flaggedBy == userId
}
