package app.attachments.screen

import app.session.ChatSession
import app.wards.WardInfo

/**
 * Null entries in wards get an empty class list in StreamsStateLoader.
 */
internal data class OnUserAndWardsReceived(
    val user: ChatSession,
    val wards: List<WardInfo?>,
    val currentWard: WardInfo?,
) : StreamEvent
