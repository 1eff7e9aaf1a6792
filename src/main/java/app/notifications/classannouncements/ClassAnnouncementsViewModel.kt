/*
 * Runs the class announcements screen as a state holder whose events are routed to handlers
 * registered by event class. The constructor wires the handlers and starts collecting badge
 * updates and locale changes in viewModelScope, so both collections stop when the view model is
 * cleared. It then dispatches ScreenOpened. If the saved state carries an announcement id, it also
 * dispatches OnArgsPresent. Registration order matters: each handler below is registered before
 * any dispatch of its event in this constructor.
 */
package app.notifications.classannouncements

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.assignment.presenter.AssignmentFilterHandler
import app.assignment.presenter.ViewModelCoroutine
import app.forms.remote.AnnouncementsMapper
import app.badges.BadgesNotifier
import app.announcements.GetAnnouncementsUseCase
import app.locale.GetCurrentLocaleUseCase
import app.locale.GetClassUseCase
import app.school.GetSchoolUseCase
import app.chat.ui2.MarkAllAsSeenUseCase
import app.handlers.MarkAllAsSeenHandler
import app.analytics.AmplitudeTracker
import app.viewmodel.state.FunctionReferenceAdapter
import app.viewmodel.state.StateViewModel
import com.branelor.notification.center.ui.ClassAnnouncementsState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class ClassAnnouncementsViewModel(
    private val analytics: AmplitudeTracker,
    classAnnouncementsPagingFactory: GetSchoolUseCase,
    markAllAsSeenUseCase: MarkAllAsSeenUseCase,
    getCurrentLocale: GetCurrentLocaleUseCase,
    getDefaultLocaleUseCase: GetClassUseCase,
    badgesNotifier: BadgesNotifier,
    getAnnouncementById: GetAnnouncementsUseCase,
    savedStateHandle: SavedStateHandle,
    val mapper: AnnouncementsMapper
) : StateViewModel<ClassAnnouncementsState>() {

    /**
     * The adapters receive this view model and, for ScreenOpened, the paging use case; the
     * trailing numbers are passed through unchanged.
     */
    init {
        StateViewModel.registerHandler(
            this,
            ScreenOpened::class.java,
            FunctionReferenceAdapter(
                this,
                classAnnouncementsPagingFactory,
                null,
                16
            )
        )
        StateViewModel.registerHandler(
            this,
            ContentSlot::class.java,
            FunctionReferenceAdapter(this, null, 17)
        )
        StateViewModel.registerHandler(
            this,
            OnFilterTypeChange::class.java,
            FunctionReferenceAdapter(this, null, 18)
        )
        StateViewModel.registerHandler(
            this,
            ListRefreshRequested::class.java,
            AssignmentFilterHandler(this, null, 4)
        )
        StateViewModel.registerHandler(
            this, LocaleChangeDetected::class.java,
            FunctionReferenceAdapter(this, null, 19)
        )
        StateViewModel.registerHandler(
            this, OnSelectedItem::class.java,
            FunctionReferenceAdapter(this, null, 20)
        )
        StateViewModel.registerHandler(
            this,
            RefreshRequested::class.java,
            FunctionReferenceAdapter(this, null, 21)
        )

        // Each badge update is passed to a FlowHolder bound to this view model; launchIn ties the
        // collection to viewModelScope.
        badgesNotifier.badgesUpdates.onEach(FlowHolder(this, null)).launchIn(viewModelScope)
        // Every emitted locale is compared against the default and turned into a
        // LocaleChangeDetected event.
        getCurrentLocale.currentLocale().onEach(
            LocaleChangeEffect(getDefaultLocaleUseCase, this)
        ).launchIn(viewModelScope)

        // ScreenOpened is sent only after its handler and the flow collectors above are in place.
        dispatch(ScreenOpened)

        // The OnArgsPresent handler, which holds the announcement lookup use case, is registered
        // just before the dispatch that may need it.
        StateViewModel.registerHandler(
            this,
            OnArgsPresent::class.java,
            ViewModelCoroutine(
                getAnnouncementById,
                this,
                null,
                25
            )
        )


        // A missing "announcement_id" key yields null, so no OnArgsPresent event is sent and the
        // screen opens without a preselected announcement.
        val announcementIdArg =
            savedStateHandle.get<String>("announcement_id")?.let {
                ClassAnnouncementsArgs(announcementId = it)
            }
        announcementIdArg?.let {
            dispatch(OnArgsPresent(it))
        }

        // MarkAllAsSeen is not dispatched here, so registering it last still makes it ready before
        // any later dispatch.
        StateViewModel.registerHandler(
            this,
            MarkAllAsSeen::class.java,
            MarkAllAsSeenHandler(
                this,
                markAllAsSeenUseCase,
                null,
                8
            )
        )

    }

    /**
     * Every new instance starts from a default ClassAnnouncementsState, before any of the events
     * above change it.
     */
    override fun initialState() = ClassAnnouncementsState()
}
