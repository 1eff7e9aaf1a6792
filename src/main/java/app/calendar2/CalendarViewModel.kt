/*
 * Holds the calendar screen's state: a cached paged stream of events, LiveData for the selected
 * event and loading flags, and a flow of an optional warning built from subscriptions. The events
 * paging source is invalidated when the selected date changes or when the current-school stream
 * emits a new distinct value, and the Pager then builds a fresh source from the factory.
 * `selectEvent` searches `eventsLive`, so it finds nothing until that list has been set.
 */
package app.calendar2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.analytics.AmplitudeTracker
import app.auth.AuthRepository
import app.badges.BadgesNotifier
import app.base.BaseViewModel
import app.config.ConfigFetcher
import app.forms.remote.EventMapper
import app.mappers.toFlowWrapper
import app.paging2.EventsDataSourceFactory
import app.subscriptions.ContextFactory
import app.usecases.AddEventToCalendarUseCase
import app.usecases.GetClassUseCase
import app.usecases.GetCurrentLocaleUseCase
import app.usecases.GetCurrentSectionUseCase
import app.usecases.GetSchoolUseCase
import app.usecases.GetSubscriptionsUseCase
import if_.AppMappingUtils
import java.util.Date
import java.util.GregorianCalendar
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CalendarViewModel(
    private val analytics: AmplitudeTracker,
    dispatchersProvider: AppMappingUtils,
    private val eventsDataSourceFactory: EventsDataSourceFactory,
    private val mapper: EventMapper,
    getDatesWithEventsUseCase: GetSchoolUseCase,
    getCurrentSchoolUseCase: GetSchoolUseCase,
    getCurrentLocale: GetCurrentLocaleUseCase,
    getDefaultLocaleUseCase: GetClassUseCase,
    private val getCurrentSectionUseCase: GetCurrentSectionUseCase,
    private val addEventToCalendarUseCase: AddEventToCalendarUseCase,
    private val calendarResourceProvider: ContextFactory,
    private val shareTextManager: ContextFactory,
    private val eventsResourceProvider: ContextFactory,
    private val openInMapsManager: ContextFactory,
    val setCurrentSection: AuthRepository,
    private val getSubscriptionsUseCase: GetSubscriptionsUseCase,
    getSchoolsUseCase: ConfigFetcher,
    badgesNotifier: BadgesNotifier
) : BaseViewModel(getDatesWithEventsUseCase, dispatchersProvider) {

    val returnListViewModel: MutableStateFlow<Section?> = MutableStateFlow(null)

    val datesWithEventsLive = getSchoolsUseCase.execute().toFlowWrapper().filterNotNull()

    private val progressEventChannel = MutableStateFlow(ProgressEvent("", false, false))
    /**
     * This is the same `MutableStateFlow` instance, not a read-only view, so holders of
     * `progressEvent` can also set its value.
     */
    val progressEvent = progressEventChannel

    /**
     * Null means no warning to show. Otherwise the pair holds a string resource id and the date
     * that goes with it.
     */
    private val _importantMessageFlow = MutableStateFlow<Pair<Int, Date>?>(null)
    val importantMessageFlow = _importantMessageFlow.asStateFlow()

    /**
     * Property initializers and this block run in declaration order. `_importantMessageFlow` is
     * declared above, so it exists before the collector launched here writes to it.
     */
    init {
        // Reload the events whenever the current school changes
        getCurrentSchoolUseCase.execute().distinctUntilChanged()
            .onEach { eventsDataSourceFactory.pagingSource?.invalidate() }
            .launchIn(viewModelScope)

        // The collection gets its own coroutine in `viewModelScope`. Every emitted subscription
        // list recomputes the message, and collection stops when the scope is cancelled.
        viewModelScope.launch {
            getSubscriptionsUseCase.execute().collect(CollectImportantMessage())
        }
    }

    val currentSection = getCurrentSectionUseCase.execute()

    private val eventDetailsLive = MutableLiveData<CalendarEvent?>()
    val eventDetails: LiveData<CalendarEvent?> = eventDetailsLive

    val eventsLive = MutableLiveData<List<CalendarEvent>>()

    private val progressLive = MutableLiveData(Pair(false, false))
    val loadingLive: LiveData<Pair<Boolean, Boolean>> = progressLive

    private val selectEventChannel = MutableLiveData<Any?>()
    val selectEventFlow: LiveData<Any?> = selectEventChannel

    // Emits true when the selected locale differs from the default one
    val localeChangedFlow = flow {
        LocaleChangeCollector(getCurrentLocale, getDefaultLocaleUseCase).collect(this)
    }

    /**
     * Pages hold 20 items, and at most 50 items stay in memory. Each invalidation calls `create()`
     * again for a new source. `cachedIn` shares one loaded stream across collectors.
     */
    val eventsPagingFlow = Pager(
        PagingConfig(pageSize = 20, prefetchDistance = 0, initialLoadSize = 20, maxSize = 50)
    ) { eventsDataSourceFactory.create() }.flow.cachedIn(viewModelScope)

    // The events page reads these by the names below.
    val dataSourceFactory get() = eventsDataSourceFactory
    val pending get() = importantMessageFlow
    val progress get() = progressEvent
    val loading get() = loadingLive
    val selection get() = selectEventFlow
    val refreshEvents get() = localeChangedFlow

    /**
     * Posts null when `id` is null, `eventsLive` is unset, or no event has that id. `postValue`
     * lets this be called off the main thread.
     */
    fun selectEvent (id: Long?) {
        eventDetailsLive.postValue(eventsLive.value?.firstOrNull { it.id == id })
    }

    /**
     * Subscriptions are sorted latest `sessionWeekDate` first, and the first one whose warning
     * time has passed is taken. With A (later week, warning still in the future) and B (earlier
     * week, warning passed), A is skipped and B's schedule is used.
     */
    private fun CollectImportantMessage() = FlowCollector<List<BaseSubscriptions.Subscription>?> { subscriptions ->
        val message =
            subscriptions?.sortedByDescending { it.categoryData.close_schedule?.sessionWeekDate }?.firstOrNull {
                // The current time is read anew on each emitted list, so a warning only appears
                // when the subscriptions emit again.
                it.categoryData.close_schedule?.display_warning_at?.let { it <= GregorianCalendar().time } == true
            }?.categoryData?.close_schedule.let {
                if (it != null) {
                    val kmi = if (it.lastMinuteClose) {
                        Pair(R.string.text_close_schedule_warning_nz_tomorrow, it.lastMinuteCloseDate)
                    } else {
                        Pair(R.string.text_close_schedule_warning_nz_hol, it.sessionWeekDate)
                    }
                    val date = kmi.second
                    // A due warning still yields no message if the date it needs is null.
                    if (date == null)
                        null
                    else
                        Pair(kmi.first, date)
                } else
                    null
            }
        // `StateFlow` drops a value equal to the current one, so recomputing the same warning does
        // not notify collectors again.
        _importantMessageFlow.emit(message)
    }

    override fun resetLoading() {
        progressLive.postValue(Pair(false, true))
    }

    override fun getDatesWithEvents(): LiveData<Any?> {
        // Emits true while an event is selected and false after the selection is cleared.
        return eventDetails.map<CalendarEvent?, Any?> { it != null }
    }

    override fun setSelectedDate(selectedDate: String) {
        // Picking the same date again does not reload. The date is stored before invalidating, so
        // the source built on reload comes after the change.
        if (selectedDate != eventsDataSourceFactory.selectedDate) {
            eventsDataSourceFactory.selectedDate = selectedDate
            eventsDataSourceFactory.pagingSource?.invalidate()
        }
    }
}
