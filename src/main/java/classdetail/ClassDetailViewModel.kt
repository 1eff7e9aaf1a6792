/*
 * Runs the class switcher: on construction it registers one handler per ClassDetailEvent type with
 * BaseViewModel.on and starts collecting several flows in viewModelScope, so all this work begins
 * as soon as the instance exists. State is a ChatRouteState, read back through readState. The
 * current class, badges, badge updates and schools flows each feed their own collector, and the
 * auth user and guardian wards flows are merged into one combine. Each handler and collector is
 * built with this view model as an argument.
 */
package classdetail

import androidx.lifecycle.viewModelScope
import app.badges.BadgesNotifier
import app.messages.sync.AuthUserUseCase
import events.AnalyticsHandlers
import flows.unwrap
import app.wards.GetGuardianWardsList
import app.wards.SetCurrentWardUseCase
import handlers.ViewModelHandlers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mvi.BaseViewModel
import usecase.ConfigFetcher
import switcher.SwitcherHandlers
import app.analytics.AmplitudeTracker
import events.DefaultCloseAction
import usecase.CurrentClassUseCase
import usecase.GetAllClassesUseCase
import app.classes.SetCurrentClassUseCase
import usecase.SetWardClassListUseCase
import wards.WardsReceivedHandler

class ClassDetailViewModel(
    analytics: AmplitudeTracker,
    getAllClassesUseCase: GetAllClassesUseCase,
    setCurrentClassUseCase: SetCurrentClassUseCase,
    setWardClassListUseCase: SetWardClassListUseCase,
    getAuthUser: AuthUserUseCase,
    currentClassUseCase: CurrentClassUseCase,
    getGuardianWardsList: GetGuardianWardsList,
    setCurrentWardUseCase: SetCurrentWardUseCase,
    badgesNotifier: BadgesNotifier,
    getSchoolsUseCase: ConfigFetcher
) : BaseViewModel<ChatRouteState, ClassDetailEvent, Nothing>() {

    /**
     * Arguments are positional, so their order must match the ChatRouteState constructor exactly.
     */
    override fun initialState() = ChatRouteState(
        "",
        false,
        "",
        Js.D_2.A,
        Js.D_2.A,
        DefaultCloseAction,
        kotlin.reflect.jvm.internal.impl.resolve.scopes.r_2.e(),
        false,
    )
    /**
     * Casts the current state value; SelectClassEffect reads it twice, once for the room id and
     * once to build the state it sends to the collector.
     */
    val readState: ChatRouteState
        get() = this.state.value as ChatRouteState

    init {
        BaseViewModel.on(this, ChangeCurrentClass::class.java, ViewModelHandlers(this, null, 29))
        currentClassUseCase.repository.currentClass
            .onEach(CurrentClassCollector(this, null))
            .launchIn(viewModelScope)
        BaseViewModel.on(
            this,
            OnUserAndWardsReceived::class.java,
            WardsReceivedHandler(getAllClassesUseCase, analytics, this, null)
        )
        // combine emits only after the unwrapped auth user flow and the wards flow have each
        // produced a value, and again whenever either of them emits.
        combine(
            getAuthUser.invoke().unwrap(),
            getGuardianWardsList.invoke(),
            ClassSwitcherHandlers(this, null, 0)
        ).launchIn(viewModelScope)
        // The method reference binds to one SelectClassEffect created here, so that single
        // instance handles every SelectClass event.
        BaseViewModel.on(
            this,
            SelectClass::class.java,
            SelectClassEffect(
                setCurrentClassUseCase,
                analytics,
                this,
                setCurrentWardUseCase,
                setWardClassListUseCase
            )::invoke
        )
        BaseViewModel.on(this, OpenSwitcher::class.java, SwitcherHandlers(this, null, 17))
        BaseViewModel.on(this, UpdateBadges::class.java, ClassSwitcherHandlers(this, null, 1))
        badgesNotifier.badges
            .onEach(BadgesCollector(this, null))
            .launchIn(viewModelScope)
        BaseViewModel.on(this, FilterClasses::class.java, ClassSwitcherHandlers(this, null, 2))
        BaseViewModel.on(this, TrackClassSwitcherShown::class.java, AnalyticsHandlers(analytics, null, 8))
        BaseViewModel.on(this, CloseSwitcher::class.java, ViewModelHandlers(this, null, 27))
        badgesNotifier.updates
            .onEach(UnreadBadgesCollector(this, null))
            .launchIn(viewModelScope)
        BaseViewModel.on(this, LoadOrganizationLogo::class.java, ViewModelHandlers(this, null, 28))
        // Every collector here is launched in viewModelScope, so it is cancelled when the view
        // model is cleared.
        getSchoolsUseCase.invoke().unwrap()
            .onEach(SchoolsCollector(this, null))
            .launchIn(viewModelScope)
    }
}
