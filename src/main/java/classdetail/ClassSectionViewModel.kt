/*
 * Keeps ClassDetailState for the class section screen, starting with an empty name, search hidden,
 * no sections and the STREAMS tab. In init it registers handlers for OnUserAndClassReceived,
 * OnChangeSection and ToggleSearch, and combines the auth user and current class flows in
 * viewModelScope.
 */
package classdetail

import androidx.lifecycle.viewModelScope
import app.messages.sync.AuthUserUseCase
import domain.ClassSection
import app.flow.suspend.RoomsFeatureFlags
import handlers.ViewModelHandlers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import mvi.BaseViewModel
import usecase.CurrentClassUseCase

class ClassSectionViewModel(
    getCurrentClassUseCase: CurrentClassUseCase,
    getAuthUser: AuthUserUseCase,
    val flagManager: RoomsFeatureFlags,
) : BaseViewModel<ClassDetailState, ClassDetailIntent, Nothing>() {
    override fun initialState() =
        ClassDetailState(
            currentClassName = "",
            isSearchVisible = false,
            sections = emptyList(),
            tabSection = ClassSection.STREAMS,
        )

    init {
        BaseViewModel.on(this, OnUserAndClassReceived::class.java, ViewModelHandlers(this, null, 23))
        BaseViewModel.on(this, OnChangeSection::class.java, ViewModelHandlers(this, null, 24))
        // Nothing is produced until both the auth user and the current class have emitted once;
        // after that each emission from either one triggers the transform again.
        combine(
            getAuthUser.invoke(),
            getCurrentClassUseCase.repository.currentClass,
            ViewModelHandlers(this, null, 25),
        ).launchIn(viewModelScope)
        BaseViewModel.on(this, ToggleSearch::class.java, ViewModelHandlers(this, null, 26))
    }
}
