package app.preferences

import androidx.lifecycle.viewModelScope
import app.config.ConfigFetcher
import app.favourites.SetSchoolFavouriteUseCase
import app.forms.remote.EventMapper
import app.mappers.mapValueOrNull
import app.schools.GetDefaultSchoolIdUseCase
import app.viewmodel.BaseStateViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class SchoolListViewModel(
    getSchoolsUseCase: ConfigFetcher,
    getDefaultSchoolIdUseCase: GetDefaultSchoolIdUseCase,
    private val schoolMapper: EventMapper,
    private val setSchoolFavourite: SetSchoolFavouriteUseCase
) : BaseStateViewModel<MySubscriptionsScreenState, MySubscriptionsViewEvent>() {

    init {
        // This builds a fresh state, so selectedSchool and selectedSchoolsList reset to their
        // defaults.
        subscribe<SchoolListReceived2> {
            updateState {
                MySubscriptionsScreenState(
                    schools = it.schools,
                    loadingList = it.loadingList,
                    loading = it.loading
                )
            }
        }

        subscribe<DefaultSchoolRequested> {
            val now = System.currentTimeMillis()
            // A stored last-open date later than now selects the target default from prefs.
            // Otherwise the default is picked from the event's schools.
            val defaultSchool =
                schoolMapper.getLastOpenDateFromPrefs().takeIf { lastOpenDate -> lastOpenDate > now }
                    ?.let {
                        schoolMapper.defaultSchool(listOf(schoolMapper.getTargetDefaultSchoolPrefs(now)))
                    }
                    ?: schoolMapper.defaultSchool(it.schools)
            updateState {
                it.copy(
                    selectedSchool = defaultSchool,
                    selectedSchoolsList = defaultSchool?.let { schoolMapper.getSelectedSchoolsList(now) })
            }
        }

        subscribe<SelectedItem> { event ->
            val now = System.currentTimeMillis()
            // An unselected school becomes selectedSchool. An already selected one keeps
            // selectedSchool and only refreshes the list. An unmatched id yields a null list.
            if (!event.schoolSelected) {
                updateState {
                    it.copy(
                        selectedSchool = it.schools?.find { school -> school?.selectCode == event.id },
                        selectedSchoolsList = it.schools?.find { school -> school?.selectCode == event.id }
                            ?.let {
                                schoolMapper.getSelectedSchoolsList(
                                    now
                                )
                            })
                }
            } else {
                updateState {
                    it.copy(
                        selectedSchoolsList = it.schools?.find { school -> school?.selectCode == event.id }
                            ?.let {
                                schoolMapper.getSelectedSchoolsList(now)
                            })
                }
            }
        }

        subscribe<SaveSubscriptions> {
            setSchoolFavourite.setSchoolFavourite(currentStateOrThrow.selectedSchool)
        }

        // Any MySubscriptionsEvent stamps the last-open date that DefaultSchoolRequested compares
        // against.
        subscribe<MySubscriptionsEvent> {
            schoolMapper.updateLastOpenDateInPrefs(System.currentTimeMillis())
        }

        getSchoolsUseCase.fetchSchools().mapValueOrNull().onEach { schoolList ->
            updateState {
                it.copy(schools = schoolList)
            }
        }.launchIn(viewModelScope)

        // map is used only for its side effect; each emitted id triggers defaultSchool.
        getDefaultSchoolIdUseCase.observeDefaultSchoolId().map {
            defaultSchool(defaultSchool = it)
        }.launchIn(viewModelScope)
    }

    /**
     * The selection resolves against whatever schools are in state at that moment. A non-numeric
     * id gives a null target.
     */
    private fun defaultSchool(defaultSchool: String?) {
        updateState {
            val selected = schoolMapper.defaultSchool(it.schools, defaultSchool = defaultSchool)
            it.copy(
                selectedSchool = selected,
                selectedSchoolsList = schoolMapper.getSelectedSchoolsList(
                    targetSchool = selected?.id?.toIntOrNull()
                )?.toList(),
            )
        }
    }

    override fun initialState() = MySubscriptionsScreenState()
}
