package app.threadinfo

/** An event of the thread-info screen; its forms (such as [EditChannelName] and [RemovedMember]) extend it. */
abstract class ThreadInfoEvent {
    /** Posts [message] into the thread as a system message (the rename's and the added members' texts). */
    data class SendSystemMessage(val message: String) : ThreadInfoEvent()

    // The screen's one-shot states, each consumed once the screen has acted on it: the events that the first
    // commit's SelectionAction sends under other names (below), as the screen's kinds consume them.
    typealias OnConsumeChannelNameEdited = ClearSelectionEvent
    typealias OnConsumeMembersRemoved = ChatUiState
    typealias OnConsumePinnedMessageClick = CancelSelectionEvent
    typealias OnConsumeGoBack = ConsumeGoBackEvent
    typealias OnContinueToThreadConsumed = ToggleSelectionEvent
    typealias OnConsumeMembersAdded = SelectAllEvent
    typealias OnConsumeAddMembersClick = Initializer
    typealias OnConsumeUserInfoClick = PageHint
    object OnCloseThreadAlreadyExists : ThreadInfoEvent()

    // The screen's clicks, under the names that the view model registers them by (ChannelInfoEvents.kt).
    object OnContinueToThread : ThreadInfoEvent()
    typealias MediaClick = MediaClicked
    typealias AddMembersClick = AddMembersClicked
    typealias OnUserInfoClick = MemberClicked
}

// The consumption of the screen's one-shot states, under the names that SelectionAction (the screen's consumed
// callbacks, by kind) sends them: 0 navigate back, 1 members added, 2 member removed, 3 the rename, 4 media, 5 files,
// 6 pinned messages, 7 add members, 8 the thread to continue to, 9 a contact's profile.
object ConsumeGoBackEvent : ThreadInfoEvent()
object SelectAllEvent : ThreadInfoEvent()
object ChatUiState : ThreadInfoEvent()
object ClearSelectionEvent : ThreadInfoEvent()
object ConfirmSelectionEvent : ThreadInfoEvent()
object ConstantsHolder : ThreadInfoEvent()
object CancelSelectionEvent : ThreadInfoEvent()
object Initializer : ThreadInfoEvent()
object ToggleSelectionEvent : ThreadInfoEvent()
object PageHint : ThreadInfoEvent()
