package com.branelor.media.news.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import app.forms.remote.EventMapper
import app.paging.NewsPagingSource
import app.shared.GetNewsArticlesUseCase
import com.branelor.media.news.ui.model.NewsUI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import calendar.CalendarEventItem
import sections.Section
import kotlinx.coroutines.launch
import newsui.NewsArticleEvent
import newsui.NewsItemClickHandler

/** The news page's view model: the articles, a page at a time, of the chosen tag ([NewsPagingSourceFactory.filterId]). */
class NewsViewModel(getNewsArticles: GetNewsArticlesUseCase, title: String) : ViewModel(), NewsItemClickHandler {
    val pagingSourceFactory = NewsPagingSourceFactory(getNewsArticles)

    val newsFlow: Flow<PagingData<NewsUI>> =
        Pager(PagingConfig(pageSize = 20), pagingSourceFactory = pagingSourceFactory).flow.cachedIn(viewModelScope)

    override val events = MutableSharedFlow<Any>()

    /** The page's section: its title and the tags it offers (the code names no source of tags, so none). */
    val currentSection: StateFlow<NewsSection> = MutableStateFlow(NewsSection(title, Section.NEWS, emptyList()))

    /** The current section's tags. */
    val tags = MutableStateFlow<List<CalendarEventItem>>(emptyList())

    /** The tag chosen (none: all articles), which the toolbar shows and the list is filtered by. */
    val toolbarState = MutableStateFlow<CalendarEventItem?>(null)

    fun selectTag(tag: CalendarEventItem?) {
        toolbarState.value = tag
    }

    fun onNewsClicked(article: NewsUI) {
        viewModelScope.launch { events.emit(NewsArticleEvent(article)) }
    }
}

/** A section's header on the news page: its title, its kind and the tags that its articles can be filtered by. */
data class NewsSection(val title: String, val section: Section, val tags: List<CalendarEventItem>)

/** Makes the news paging sources (with the news mapper, EventMapper(0), as the first commit's DI pairs it with the articles use case); [pagingSource] is the last one made, which a new tag invalidates. */
class NewsPagingSourceFactory(private val getNewsArticles: GetNewsArticlesUseCase) : () -> PagingSource<Any, NewsUI> {
    var filterId: Long? = null
    var pagingSource: PagingSource<Any, NewsUI>? = null

    override fun invoke(): PagingSource<Any, NewsUI> = NewsPagingSource(getNewsArticles, EventMapper(0), filterId).also { pagingSource = it }
}
