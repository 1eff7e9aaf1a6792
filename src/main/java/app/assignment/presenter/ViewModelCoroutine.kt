package app.assignment.presenter

import app.announcements.GetAnnouncementsUseCase
import app.notifications.classannouncements.ClassAnnouncementsViewModel
import app.notifications.classannouncements.OnArgsPresent
import app.preferences.SaveTimeZone
import app.preferences.TimeZoneViewModel
import events.FreeProduct
import kotlin.coroutines.Continuation

/**
 * A view model's suspending event handler, by [kind]: 10 saves the time zone that [SaveTimeZone] names; 25 opens the
 * class announcement that the page's arguments name ([OnArgsPresent]), or raises the error when the school has none
 * such.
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

    override suspend fun invoke(event: Any?) {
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
