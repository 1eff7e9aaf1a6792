package app.preferences

import androidx.lifecycle.viewModelScope
import usecase.ConfigFetcher
import app.favourites.SetSchoolFavouriteUseCase
import app.forms.remote.EventMapper
import app.mappers.mapValueOrNull
import app.participants.ChatParticipant
import events.DefaultCloseAction
import events.FreeProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import model.SchoolItem
import results.ChatIdHolder
import results.ResultSuccess
import defaults.GetDefaultSchoolIdUseCase
import app.viewmodel.BaseStateViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class SchoolListViewModel(
    getSchoolsUseCase: ConfigFetcher,
    getDefaultSchoolIdUseCase: GetDefaultSchoolIdUseCase,
    private val schoolMapper: EventMapper,
    private val setSchoolFavourite: SetSchoolFavouriteUseCase
) : BaseStateViewModel<MySubscriptionsScreenState, SchoolEvent>() {

    init {
        // The subscribed schools become the selected items, in their order; the full list is kept beside them.
        subscribe<SchoolListReceived2> {
            updateState { state ->
                state.copy(
                    schools = it.schools,
                    selectedItems = it.schools.filter { school -> school.subscribed }
                        .map { school -> EventMapper.toSchoolItem(school.name, school.id) }
                )
            }
        }

        // Before the schools are loaded the default school is known by its id only.
        subscribe<DefaultSchoolRequested> { event ->
            updateState {
                val school = it.schools.find { school -> school.id == event.schoolId }
                it.copy(currentDefaultSchool = EventMapper.toSchoolItem(school?.name ?: "", school?.id ?: event.schoolId))
            }
        }

        // Checking adds the school to the selected items and unchecking removes it.
        subscribe<SelectedItem> { event ->
            val item = SchoolItem(event.item.name, event.item.id)
            val list = event.selectedItem.toMutableList()
            if (event.checked) list.add(item) else list.remove(item)
            updateState { it.copy(selectedItems = list) }
        }

        // Once saved the page closes; a failed save leaves it open.
        subscribe<SaveSubscriptions> {
            if (setSchoolFavourite.setSchoolFavourite(currentStateOrThrow.selectedItems) is ResultSuccess) {
                updateState { it.copy(closeSubscriptions = FreeProduct) }
            }
        }

        @Suppress("UNCHECKED_CAST")
        (getSchoolsUseCase.fetchSchools() as Flow<ChatIdHolder<List<ChatParticipant>>>).mapValueOrNull().filterNotNull()
            .onEach { ListUpdateCollector(this, null).invoke(it, null) }.launchIn(viewModelScope)

        // map is used only for its side effect; each emitted id triggers defaultSchool.
        getDefaultSchoolIdUseCase.observe().map {
            defaultSchool(defaultSchool = it)
        }.launchIn(viewModelScope)
    }

    private fun defaultSchool(defaultSchool: Long) = sendEvent(DefaultSchoolRequested(defaultSchool))

    /** The page has closed after the save. */
    fun onCloseSubscriptionsConsumed() = updateState { it.copy(closeSubscriptions = DefaultCloseAction) }

    override fun initialState() = MySubscriptionsScreenState()
}
