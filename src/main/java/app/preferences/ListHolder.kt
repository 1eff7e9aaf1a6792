package app.preferences

import app.participants.ChatParticipant
import events.CloseAction
import events.DefaultCloseAction
import model.SchoolItem

/**
 * The default organization page: the user's [schools], the chosen one as the list of [items] (at most one) and as
 * [selected], and [setDefaultSchoolId], raised once the choice is saved (the page then closes).
 */
data class ListHolder(
    val schools: List<ChatParticipant> = emptyList(),
    val items: List<SchoolItem> = emptyList(),
    val selected: SchoolItem? = null,
    val setDefaultSchoolId: CloseAction = DefaultCloseAction,
)
