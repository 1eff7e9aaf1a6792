package app.preferences

import app.participants.ChatParticipant

/**
 * School event for checking or unchecking one participant, with the current selection.
 */
data class SelectedItem(val item: ChatParticipant, val checked: Boolean, val selectedItem: List<ChatParticipant>): SchoolEvent
