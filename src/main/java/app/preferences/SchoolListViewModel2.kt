package app.preferences

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.mappers.toFlowWrapper
import defaults.GetDefaultSchoolIdUseCase
import defaultschool.SetDefaultSchoolIdUseCase
import events.DefaultCloseAction
import events.FreeProduct
import app.participants.ChatParticipant
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import results.ResultFailure
import results.ResultSuccess
import app.forms.remote.EventMapper
import usecase.ConfigFetcher
import app.viewmodel.BaseStateViewModel
import kotlinx.coroutines.flow.StateFlow

class SchoolListViewModel2(
    private val getSchoolsUseCase: ConfigFetcher,
    getDefaultSchoolIdUseCase: GetDefaultSchoolIdUseCase,
    private val setDefaultSchoolId: SetDefaultSchoolIdUseCase,
    private val schoolMapper: EventMapper
): BaseStateViewModel<ListHolder, PreferencesAction>() {

    /**
     * Both flows below are collected in viewModelScope, so collection stops when this view model
     * is cleared.
     */
    init {
        onEvent(SchoolListReceived::class.java,::onSchoolListReceived )
        onEvent(InfoClickEvent::class.java,::onInfoClicked )
        onEvent(ClickedItem::class.java,::onItemClicked )
        onEvent(SaveDefaultOrg::class.java,::onSaveDefaultOrg )
        onEvent(ReloadSchools::class.java,::onReloadSchools )

        val appSchoolsError = getSchoolsUseCase.fetchSchools()

        appSchoolsError.toFlowWrapper()
           .onEach(::onSchoolsResult)
            .launchIn(viewModelScope)

        // map is used only for its side effect; launchIn collects and discards the mapped values.
        getDefaultSchoolIdUseCase.observe()
            .map(::onDefaultSchoolIdReceived)
            .launchIn(viewModelScope)
    }


    override fun initialState(): ListHolder {
        return ListHolder()
    }

    /** The state as the page reads it. */
    val uiState: StateFlow<ListHolder> get() = state

    val currentState: ListHolder get() = state.value

    /** The page's events go to their handlers. */
    fun add(event: PreferencesAction) = sendEvent(event)

    /** The schools, once loaded, go to [onSchoolListReceived]; a failure leaves the list empty (the page offers a reload). */
    private fun onSchoolsResult(result: Any?) {
        if (result is ResultSuccess<*>) add(SchoolListReceived(result.value as List<ChatParticipant>))
        if (result is ResultFailure) Log.w("SchoolListViewModel2", "schools not loaded", result.error)
    }

    private fun onReloadSchools(event: ReloadSchools) {
        getSchoolsUseCase.fetchSchools().toFlowWrapper().onEach(::onSchoolsResult).launchIn(viewModelScope)
    }

    private fun onDefaultSchoolIdReceived(id: Long) = add(InfoClickEvent(id))

    private fun onSchoolListReceived(event: SchoolListReceived) {
        setState(currentState.copy(schools = event.schools))
    }

    /** The stored default school becomes the one chosen; before the schools are loaded it is known by its id only. */
    private fun onInfoClicked(event: InfoClickEvent) {
        val school = currentState.schools.find { it.id == event.id }
        val item = EventMapper.toSchoolItem(school?.name ?: "", school?.id ?: event.id)
        setState(currentState.copy(items = listOf(item), selected = item))
    }

    /** A tapped school that is not the chosen one replaces it. */
    private fun onItemClicked(event: ClickedItem) {
        val list = event.selectedItem.toMutableList()
        if (!list.contains(event.item)) {
            list.clear()
            list.add(event.item)
        }
        setState(currentState.copy(items = list, selected = list.firstOrNull()))
    }

    /** Stores the chosen school as the default and raises [ListHolder.setDefaultSchoolId]; with none chosen, nothing. */
    private fun onSaveDefaultOrg(event: SaveDefaultOrg) {
        val school = event.defaultOrg.firstOrNull() ?: return
        setDefaultSchoolId.set(school.id)
        setState(currentState.copy(setDefaultSchoolId = FreeProduct))
    }

    /** The page has closed after the save. */
    fun onSetDefaultSchoolIdConsumed() = setState(currentState.copy(setDefaultSchoolId = DefaultCloseAction))
}
