/*
 * Holds the subscriptions screen's state: schools, selected items, the default school and a close
 * action.
 */
package app.preferences

import app.participants.ChatParticipant
import model.SchoolItem
import events.CloseAction
import events.DefaultCloseAction

/**
 * Every field has a default, so the state can be built with no arguments, starting with empty
 * lists.
 */
data class MySubscriptionsScreenState(
    val schools: List<ChatParticipant> = emptyList(),
    val selectedItems: List<SchoolItem> = emptyList(),
    val currentDefaultSchool: SchoolItem = SchoolItem("", 0L),
    val closeSubscriptions: CloseAction = DefaultCloseAction,
)
