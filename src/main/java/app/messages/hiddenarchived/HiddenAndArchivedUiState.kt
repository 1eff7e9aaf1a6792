package app.messages.hiddenarchived

import de.palm.composestateevents.StateEventWithContent
import de.palm.composestateevents.StateEventWithContentConsumed
import events.CloseAction
import events.DefaultCloseAction

/**
 * The hidden & archived screen: the channels of [type] that [filter] picks, sorted by the field [key] (which also
 * keys their channel list); the back navigation and the channel to open, as one-shot events.
 */
data class HiddenAndArchivedUiState(
    val type: String = "messaging",
    val filter: ThreadFilter = AllThreads,
    val key: String = "last_message_at",
    val navigateBackEvent: CloseAction = DefaultCloseAction,
    val navigateToChannelEvent: StateEventWithContent<String> = StateEventWithContentConsumed,
)
