package com.branelor.media.dining.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.dining.DiningApi
import app.dining.DiningPagingSource
import com.branelor.media.home.provider.repository.remote.api.models.MenuResponse
import defaults.GetDefaultSchoolIdUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import sections.Section
import java.time.LocalDate

/** A day of the dining page; its id is the day's epoch day. */
data class DiningDate(val id: Long)

/** The dining page's header: its title, its section and the members that the section adds. */
data class DiningHeader(val title: String, val section: Section, val items: List<String>)

/**
 * The dining page: the menus of the selected day (today at first) of the user's default school, the one of them that is
 * shown, and the header.
 */
class DiningViewModel(private val api: DiningApi, private val school: GetDefaultSchoolIdUseCase, title: String) : ViewModel() {
    val selectedDate = MutableStateFlow<DiningDate?>(DiningDate(LocalDate.now().toEpochDay()))

    /** The day whose menus the list pages; [sink] is the paging source that loads it. */
    val agendaDate = MutableStateFlow<Long?>(null)
    val sink = MutableStateFlow<DiningPagingSource?>(null)

    val pagingData: Flow<PagingData<MenuResponse>> =
        Pager(PagingConfig(pageSize = 10)) { DiningPagingSource(api, school.current(), agendaDate.value).also { sink.value = it } }
            .flow.cachedIn(viewModelScope)

    val selectedMenu = MutableStateFlow<MenuResponse?>(null)

    val header: StateFlow<DiningHeader> = MutableStateFlow(DiningHeader(title, Section.DINING, emptyList()))
    val members = MutableStateFlow<List<String>>(emptyList())

    /** Each value asks the page to load the day's menus again. */
    private val refreshRequests = MutableSharedFlow<Unit>()
    val refreshEvents: Flow<Unit> get() = refreshRequests

    fun showMenu(menu: MenuResponse) {
        selectedMenu.value = menu
    }

    fun addMembers(items: List<String>) {
        members.value = items
    }

    /** The code names no dining thread to load; the header's members stay in [members]. */
    fun loadChatThread() {}

    suspend fun refresh() = refreshRequests.emit(Unit)
}
