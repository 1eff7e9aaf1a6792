package app.assignment.presenter

import app.announcements.GetAnnouncementsUseCase
import app.chatuser.ChatUserUseCase
import app.messages.ui2.ClosedDialogState
import app.messages.ui2.GlobalMessageActionsViewModel
import app.messages.ui2.OnClickDeleteMessage
import app.messages.ui2.OnConsumeErrorMessage
import app.messages.ui2.SetErrorMessageEvent
import app.messages.ui2.errorMessages
import app.notifications.classannouncements.ClassAnnouncementsViewModel
import app.notifications.classannouncements.OnArgsPresent
import app.preferences.SaveTimeZone
import app.preferences.TimeZoneViewModel
import events.FreeProduct
import kotlin.coroutines.Continuation

/**
 * A view model's suspending event handler, by [kind]: 10 saves the time zone that [SaveTimeZone] names; for the
 * message thread's actions view model, 23 sets the thread's error message in the data source behind the error message
 * use case (the view model follows it), or, for [OnConsumeErrorMessage], clears the message the page shows, and 24 deletes the message and closes the delete dialog; 25 opens the class
 * announcement that the page's arguments name ([OnArgsPresent]), or raises the error when the school has none such.
 * The thread's collectors call it with the event and the state update; registered alone, it updates the view model.
 */
class ViewModelCoroutine(
    private val viewModel: Any,
    private val receiver: Any?,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    constructor(viewModel: TimeZoneViewModel, continuation: Continuation<*>?, kind: Int) : this(viewModel, null, continuation, kind)

    internal constructor(getAnnouncementById: GetAnnouncementsUseCase, viewModel: ClassAnnouncementsViewModel, continuation: Continuation<*>?, kind: Int) :
        this(viewModel, getAnnouncementById, continuation, kind)

    constructor(viewModel: GlobalMessageActionsViewModel, continuation: Continuation<*>?, kind: Int) : this(viewModel, null, continuation, kind)

    constructor(setErrorMessageUseCase: ChatUserUseCase, viewModel: GlobalMessageActionsViewModel, continuation: Continuation<*>?, kind: Int) :
        this(viewModel, setErrorMessageUseCase, continuation, kind)

    override suspend fun invoke(event: Any?) = invoke(event) { state -> (viewModel as GlobalMessageActionsViewModel).emit(state) }

    suspend operator fun invoke(event: Any?, update: (Any?) -> Unit) {
        if (kind == 23 && event is OnConsumeErrorMessage) {
            update((viewModel as GlobalMessageActionsViewModel).state.value.copy(errorMessage = null))
            return
        }
        if (kind == 23) {
            (receiver as ChatUserUseCase).errorMessages.errorMessage.value = (event as SetErrorMessageEvent).message
            return
        }
        if (kind == 24) {
            val thread = viewModel as GlobalMessageActionsViewModel
            thread.deleteMessageUseCase.deleteMessage((event as OnClickDeleteMessage).deleteMessageInfo.message.id)
            update(thread.state.value.copy(deleteDialog = ClosedDialogState))
            return
        }
        if (kind != 25) {
            (viewModel as TimeZoneViewModel).saveUserTimeZoneUseCase((event as SaveTimeZone).timeZone)
            return
        }
        val announcements = viewModel as ClassAnnouncementsViewModel
        val announcement = (receiver as GetAnnouncementsUseCase).getAnnouncementById((event as OnArgsPresent).args.announcementId)
        val state = announcements.state.value
        announcements.setState(
            if (announcement == null) state.copy(showErrorEvent = FreeProduct) else state.copy(selectedItem = announcements.mapper.map(announcement)),
        )
    }
}
