/*
 * Adapts one suspend handler for each thread-info event type into a typed suspend function, so a
 * collector fixed to one event class, such as RefreshChannel, can be passed wherever a suspend (E)
 * -> Unit is expected. Control runs from the caller's invoke(event) straight into the handler, and
 * the event is not changed on the way. The handler receives the event typed as Any, so it must
 * cast it to read any fields. Each collector keeps only the view model and the handler it was
 * built with.
 */
package app.threadinfo

import kotlin.coroutines.Continuation

/** Hands each event of one type, as ChannelInfoViewModel collects them, to the handler registered for that type. */
open class ChannelInfoEventCollector<E : Any>(
    val viewModel: ChannelInfoViewModel,
    private val handler: suspend (Any) -> Unit,
    continuation: Continuation<Unit>?,
) : suspend (E) -> Unit {
    /**
     * Returns what the handler returns, which is Unit, and suspends exactly where the handler
     * suspends. Nothing here catches anything, so if the handler throws, this invoke throws too.
     */
    override suspend fun invoke(event: E) = handler(event)
}

/**
 * Each subclass only fixes E, so the event argument is checked against that one class at compile
 * time. The handler behind it is typed over Any, so one handler value can serve several of these
 * collectors.
 */
class RefreshChannelCollector(viewModel: ChannelInfoViewModel, handler: suspend (Any) -> Unit, continuation: Continuation<Unit>?) :
    ChannelInfoEventCollector<RefreshChannel>(viewModel, handler, continuation)
class EditChannelNameClickedCollector(viewModel: ChannelInfoViewModel, handler: suspend (Any) -> Unit, continuation: Continuation<Unit>?) :
    ChannelInfoEventCollector<EditChannelNameClicked>(viewModel, handler, continuation)
/**
 * ChannelNameChanged carries the edited name, so this collector's handler has to cast the event to
 * reach it.
 */
class ChannelNameChangedCollector(viewModel: ChannelInfoViewModel, handler: suspend (Any) -> Unit, continuation: Continuation<Unit>?) :
    ChannelInfoEventCollector<ChannelNameChanged>(viewModel, handler, continuation)
class EditChannelNameDismissedCollector(viewModel: ChannelInfoViewModel, handler: suspend (Any) -> Unit, continuation: Continuation<Unit>?) :
    ChannelInfoEventCollector<EditChannelNameDismissed>(viewModel, handler, continuation)
class SaveChannelNameClickedCollector(viewModel: ChannelInfoViewModel, handler: suspend (Any) -> Unit, continuation: Continuation<Unit>?) :
    ChannelInfoEventCollector<SaveChannelNameClicked>(viewModel, handler, continuation)
/**
 * MembersSelected carries the picked user ids as a list, and an empty list is handed on unchanged.
 */
class MembersSelectedCollector(viewModel: ChannelInfoViewModel, handler: suspend (Any) -> Unit, continuation: Continuation<Unit>?) :
    ChannelInfoEventCollector<MembersSelected>(viewModel, handler, continuation)
class AddMembersDismissedCollector(viewModel: ChannelInfoViewModel, handler: suspend (Any) -> Unit, continuation: Continuation<Unit>?) :
    ChannelInfoEventCollector<AddMembersDismissed>(viewModel, handler, continuation)
/**
 * RemoveMemberClicked carries the Member to remove, unlike the confirm and dismiss objects that
 * follow it.
 */
class RemoveMemberClickedCollector(viewModel: ChannelInfoViewModel, handler: suspend (Any) -> Unit, continuation: Continuation<Unit>?) :
    ChannelInfoEventCollector<RemoveMemberClicked>(viewModel, handler, continuation)
class RemoveMemberConfirmedCollector(viewModel: ChannelInfoViewModel, handler: suspend (Any) -> Unit, continuation: Continuation<Unit>?) :
    ChannelInfoEventCollector<RemoveMemberConfirmed>(viewModel, handler, continuation)
class RemoveMemberDismissedCollector(viewModel: ChannelInfoViewModel, handler: suspend (Any) -> Unit, continuation: Continuation<Unit>?) :
    ChannelInfoEventCollector<RemoveMemberDismissed>(viewModel, handler, continuation)
class LeaveChannelClickedCollector(viewModel: ChannelInfoViewModel, handler: suspend (Any) -> Unit, continuation: Continuation<Unit>?) :
    ChannelInfoEventCollector<LeaveChannelClicked>(viewModel, handler, continuation)
class LeaveChannelConfirmedCollector(viewModel: ChannelInfoViewModel, handler: suspend (Any) -> Unit, continuation: Continuation<Unit>?) :
    ChannelInfoEventCollector<LeaveChannelConfirmed>(viewModel, handler, continuation)
class LeaveChannelDismissedCollector(viewModel: ChannelInfoViewModel, handler: suspend (Any) -> Unit, continuation: Continuation<Unit>?) :
    ChannelInfoEventCollector<LeaveChannelDismissed>(viewModel, handler, continuation)
class PinnedMessagesClickedCollector(viewModel: ChannelInfoViewModel, handler: suspend (Any) -> Unit, continuation: Continuation<Unit>?) :
    ChannelInfoEventCollector<PinnedMessagesClicked>(viewModel, handler, continuation)
class FilesClickedCollector(viewModel: ChannelInfoViewModel, handler: suspend (Any) -> Unit, continuation: Continuation<Unit>?) :
    ChannelInfoEventCollector<FilesClicked>(viewModel, handler, continuation)
class ViewAllMembersClickedCollector(viewModel: ChannelInfoViewModel, handler: suspend (Any) -> Unit, continuation: Continuation<Unit>?) :
    ChannelInfoEventCollector<ViewAllMembersClicked>(viewModel, handler, continuation)
class OfficeHoursClickedCollector(viewModel: ChannelInfoViewModel, handler: suspend (Any) -> Unit, continuation: Continuation<Unit>?) :
    ChannelInfoEventCollector<OfficeHoursClicked>(viewModel, handler, continuation)
/**
 * NotificationScheduleClicked carries the member whose schedule was tapped.
 */
class NotificationScheduleClickedCollector(viewModel: ChannelInfoViewModel, handler: suspend (Any) -> Unit, continuation: Continuation<Unit>?) :
    ChannelInfoEventCollector<NotificationScheduleClicked>(viewModel, handler, continuation)
class ErrorDismissedCollector(viewModel: ChannelInfoViewModel, handler: suspend (Any) -> Unit, continuation: Continuation<Unit>?) :
    ChannelInfoEventCollector<ErrorDismissed>(viewModel, handler, continuation)
/**
 * UserProfileClicked carries a User rather than a Member.
 */
class UserProfileClickedCollector(viewModel: ChannelInfoViewModel, handler: suspend (Any) -> Unit, continuation: Continuation<Unit>?) :
    ChannelInfoEventCollector<UserProfileClicked>(viewModel, handler, continuation)
class BackClickedCollector(viewModel: ChannelInfoViewModel, handler: suspend (Any) -> Unit, continuation: Continuation<Unit>?) :
    ChannelInfoEventCollector<BackClicked>(viewModel, handler, continuation)
