package app.preferences

import app.participants.ChatParticipant
import model.SchoolItem

/**
 * School event for checking or unchecking one school, with the current selection.
 */
data class SelectedItem(val item: ChatParticipant, val checked: Boolean, val selectedItem: List<SchoolItem>): SchoolEvent
