package app.threadinfo

/** An event of the thread-info screen; its forms (such as [EditChannelName] and [RemovedMember]) extend it. */
abstract class ThreadInfoEvent {
    /** Posts [message] into the thread as a system message (the rename's and the added members' texts). */
    data class SendSystemMessage(val message: String) : ThreadInfoEvent()

    // The screen's one-shot states, each consumed once the screen has acted on it.
    object OnConsumeChannelNameEdited : ThreadInfoEvent()
    object OnConsumeMembersRemoved : ThreadInfoEvent()
    object OnConsumePinnedMessageClick : ThreadInfoEvent()
    object OnConsumeGoBack : ThreadInfoEvent()
    object OnContinueToThreadConsumed : ThreadInfoEvent()
    object OnCloseThreadAlreadyExists : ThreadInfoEvent()

    // The screen's clicks.
    object OnContinueToThread : ThreadInfoEvent()
    object MediaClick : ThreadInfoEvent()
    object AddMembersClick : ThreadInfoEvent()
    object OnUserInfoClick : ThreadInfoEvent()
}
