/*
 * Sets up a screen view model by registering, during construction, one handler per event class
 * through BaseViewModel.onEvent. It passes a LocaleCollector to yu.G_2.C together with
 * y2.e0_2.k(this). It also combines the auth user, guardian wards and current ward flows through
 * UserWardsCombiner. All registration happens in init, so every handler is in place before the
 * first event arrives, and state starts from initialState until a handler changes it.
 */
package app.attachments.screen

import actions.ClassEventHandler
import app.analytics.AmplitudeTracker
import app.messages.sync.AuthUserUseCase as MessagesHelper
import base.BaseViewModel
import classes.CurrentClassProvider
import app.wards.data.WardRepository
import common.FlowExt
import events.StateEventHandler
import app.flow.suspend.RoomsFeatureFlags
import app.locale.GetClassUseCase
import app.locale.GetCurrentLocaleUseCase
import app.rooms.GetRoomsUserUseCase
import app.adapter.MultiTypeHolder
import streams.StreamsDataSourceFactory
import tasks.RoomsUserHandler
import users.UserWardsCombiner
import wards.GetCurrentWardUseCase
import app.wards.GetGuardianWardsList

/**
 * Parameters without val are used only inside init and are not kept. The val parameters remain as
 * public properties.
 */
class AttachmentsViewModel @javax.inject.Inject constructor(
    val analytics: AmplitudeTracker,
    val flagManager: RoomsFeatureFlags,
    getAuthUserUseCase: MessagesHelper,
    getRoomsUserUseCase: GetRoomsUserUseCase,
    getCurrentWardUseCase: GetCurrentWardUseCase,
    val getCurrentClass: CurrentClassProvider,
    val streamsDataSourceFactory: StreamsDataSourceFactory,
    val scheduleMarkAsSeen: MultiTypeHolder,
    getCurrentLocale: GetCurrentLocaleUseCase,
    getDefaultLocaleUseCase: GetClassUseCase,
    getGuardianWardsList: GetGuardianWardsList,
    getAllClassesUseCase: WardRepository,
) : BaseViewModel<StreamsScreenState>() {

    /**
     * Reading job before it has been assigned throws UninitializedPropertyAccessException.
     */
    lateinit var job: yu.z0_2

    var streamsFlow: wu.c_2 = wu.c_2.D

    init {
        // Handler classes are shared between events. For example, the RefreshStreams and
        // LoadNextPage handlers differ only by the trailing integer, 21 versus 22.
        BaseViewModel.onEvent(this, RefreshStreams::class.java, StateEventHandler(this, null, 21))
        BaseViewModel.onEvent(this, LoadNextPage::class.java, StateEventHandler(this, null, 22))
        BaseViewModel.onEvent(this, OnCurrentClassChanged::class.java, ClassEventHandler(this, null, 9))
        BaseViewModel.onEvent(this, OnClassStudentChanged::class.java, ClassEventHandler(this, null, 10))
        // The class-loading handler receives the class repository plus the same two locale use
        // cases that LocaleCollector gets below.
        val loadClassesHandler = LoadClassesHandler(
            getAllClassesUseCase,
            this,
            getCurrentLocale,
            getDefaultLocaleUseCase,
            null,
        )
        BaseViewModel.onEvent(this, LoadClasses::class.java, loadClassesHandler)
        yu.G_2.C(
            y2.e0_2.k(this),
            null,
            null,
            LocaleCollector(this, getCurrentLocale, getDefaultLocaleUseCase, null),
            3,
        )
        BaseViewModel.onEvent(this, TrackStreamViewed::class.java, StreamsEventHandler(this, null, 0))
        BaseViewModel.onEvent(this, TrackGlobalStreams::class.java, StreamsEventHandler(this, null, 1))
        BaseViewModel.onEvent(this, ClassChangeCheck::class.java, ClassEventHandler(this, null, 11))
        BaseViewModel.onEvent(this, RetryLoading::class.java, StateEventHandler(this, null, 19))
        // Combines the auth user, the guardian's wards and the current ward for as long as the view model lives.
        Bu.t_2.y(
            Bu.t_2.j(
                FlowExt.dataOnly(getAuthUserUseCase.authUser()),
                getGuardianWardsList(),
                getCurrentWardUseCase(),
                UserWardsCombiner(this, null, 2),
            ),
            y2.e0_2.k(this),
        )
        // Only the rooms user handler receives getRoomsUserUseCase.
        BaseViewModel.onEvent(this, LoadRoomsUser::class.java, RoomsUserHandler(this, getRoomsUserUseCase, null, 4))
        BaseViewModel.onEvent(this, DismissError::class.java, StateEventHandler(this, null, 20))
    }

    /**
     * Starts with null, false flags, empty strings and an empty map; nothing is loaded until
     * events arrive.
     */
    override fun initialState(): StreamsScreenState =
        StreamsScreenState(null, false, "", false, "", "", false, false, false, emptyMap())

    companion object {
        @JvmStatic
        fun currentState(viewModel: AttachmentsViewModel): StreamsScreenState =
            viewModel.uiState.value as StreamsScreenState
    }
}
