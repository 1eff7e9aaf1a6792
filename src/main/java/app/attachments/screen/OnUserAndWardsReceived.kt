/*
 * Stream event bundling the chat session, its nullable wards and the current ward.
 */
package app.attachments.screen

import model.ChatSession
import app.wards.WardInfo

data class OnUserAndWardsReceived(
    val user: ChatSession,
    val wards: List<WardInfo?>,
    val currentWard: WardInfo?,
) : StreamEvent
