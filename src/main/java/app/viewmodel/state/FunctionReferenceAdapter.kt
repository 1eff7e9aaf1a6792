package app.viewmodel.state

import app.notifications.classannouncements.ClassAnnouncementsViewModel
import app.notifications.classannouncements.ListRefreshRequested
import app.notifications.classannouncements.LocaleChangeDetected
import app.notifications.classannouncements.OnFilterTypeChange
import app.notifications.classannouncements.OnSelectedItem
import app.result.Success
import app.school.GetSchoolUseCase
import com.branelor.notification.center.ui.ClassAnnouncementsState
import com.branelor.notification.center.ui.models.AnnouncementUI
import events.DefaultCloseAction
import events.FreeProduct
import kotlinx.coroutines.flow.filter
import kotlin.coroutines.Continuation

/**
 * The class announcements page's event handlers, by [kind]: 16 loads the announcements when the page opens and again
 * on each refresh or filter change, 17 clears the one-shot requests, 18 sets the filter, 19 whether the content shows
 * as translated, 20 the open announcement, 21 asks for the page to close (back). [receiver] is the announcements' source (kind 16).
 */
internal class FunctionReferenceAdapter(
    private val viewModel: ClassAnnouncementsViewModel,
    private val receiver: Any?,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?, (ClassAnnouncementsState) -> Unit) -> Unit {
    constructor(viewModel: ClassAnnouncementsViewModel, continuation: Continuation<*>?, kind: Int) :
        this(viewModel, null, continuation, kind)

    private val state get() = viewModel.state.value

    override suspend fun invoke(event: Any?, update: (ClassAnnouncementsState) -> Unit) {
        when (kind) {
            16 -> {
                val source = receiver as GetSchoolUseCase
                load(source, update)
                viewModel.events.filter { it is ListRefreshRequested || it is OnFilterTypeChange }.collect { load(source, update) }
            }
            17 -> update(state.copy(closeAction = DefaultCloseAction, showErrorEvent = DefaultCloseAction))
            18 -> update(state.copy(filter = (event as OnFilterTypeChange).filter, isLoading = true))
            19 -> update(state.copy(isTranslatedByGoogleVisible = (event as LocaleChangeDetected).localeChanged))
            20 -> update(state.copy(selectedItem = (event as OnSelectedItem).item))
            else -> update(state.copy(closeAction = FreeProduct))
        }
    }

    /** A failed load keeps the announcements that were shown and raises the error. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun load(source: GetSchoolUseCase, update: (ClassAnnouncementsState) -> Unit) {
        val result = source.load(state.filter)
        update(
            if (result is Success) {
                state.copy(isLoading = false, isRefreshing = false, announcements = result.data as List<AnnouncementUI>)
            } else {
                state.copy(isLoading = false, isRefreshing = false, showErrorEvent = FreeProduct)
            },
        )
    }
}
