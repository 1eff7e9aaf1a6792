package app.preferences

import androidx.lifecycle.viewModelScope
import app.mappers.toFlowWrapper
import defaults.GetDefaultSchoolIdUseCase
import holders.CoroutineHolder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.forms.remote.EventMapper
import schools.ConfigFetcher
import viewmodel.BaseViewModel

class SchoolListViewModel2(
    getSchoolsUseCase: ConfigFetcher,
    getDefaultSchoolIdUseCase: GetDefaultSchoolIdUseCase,
    private val setDefaultSchoolId: CoroutineHolder,
    private val schoolMapper: EventMapper
): BaseViewModel<SchoolListState, SchoolListEvent>() {

    /**
     * Both flows below are collected in viewModelScope, so collection stops when this view model
     * is cleared.
     */
    init {
        register(SchoolListReceived::class.java,::onSchoolListReceived )
        register(InfoClickEvent::class.java,::onInfoClicked )
        register(ItemClicked::class.java,::onItemClicked )
        register(SaveDefaultOrg::class.java,::onSaveDefaultOrg )
        register(ReloadSchools::class.java,::onReloadSchools )

        val appSchoolsError = getSchoolsUseCase.fetchSchools()

        appSchoolsError.toFlowWrapper()
           .onEach(::onSchoolsResult)
            .launchIn(viewModelScope)

        // map is used only for its side effect; launchIn collects and discards the mapped values.
        getDefaultSchoolIdUseCase.defaultSchoolIdFlow()
            .map(::onDefaultSchoolIdReceived)
            .launchIn(viewModelScope)
    }


    override fun initialState(): SchoolListState {
        return SchoolListState()
    }
}
