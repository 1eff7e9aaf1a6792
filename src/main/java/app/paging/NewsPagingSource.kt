package app.paging

import app.chat.CancelHandle
import app.chat.PageResult
import app.chat.PagingParams
import app.chat.PagingState
import app.chat.ResultFailure
import app.forms.remote.EventMapper
import app.mappers.isSuccess
import app.news.model.NewsArticlesResponse
import app.numbers.LabelFormatter
import app.shared.GetNewsArticlesUseCase
import com.branelor.media.news.ui.model.NewsUI
import numbers.BadgeCountUtils
import results.ResultSuccess

/**
 * The news page's paging source: MultiFeedPagingSource's news source (its sourceType 1), moved here with its lines
 * unchanged while that merged class is out of the build. The news articles of the tag [sortType] (all where null),
 * a page at a time from page 1.
 */
class NewsPagingSource(
    getNewsArticlesUseCase: GetNewsArticlesUseCase,
    mapper: EventMapper,
    sortType: Long?,
) : CancelHandle<NewsUI>() {
    private val useCase: Any = getNewsArticlesUseCase
    private val mapper: Any = mapper
    private val argument: Any? = sortType

    override fun getRefreshKey(state: PagingState): Int? = run {
            val anchor = state.anchorPosition
            anchor?.let {
                state.closestPageToPosition(anchor)?.let { page ->
                    page.prevKey?.let { prev -> LabelFormatter.offset(1, prev) }
                        ?: page.nextKey?.let { next -> next - 1 }
                }
            }
    }

    override suspend fun load(params: PagingParams<Any>): Any = run {
            // News
            val pageNumber = params.key() as Int? ?: 1
            val pageSize = params.pageSize
            val useCaseInstance = useCase as GetNewsArticlesUseCase
            val sortType = argument as Long?
            val result = useCaseInstance.getNewsArticles(sortType, pageNumber, pageSize)
            val success = result.isSuccess()
            if (!success) {
                ResultFailure(Exception())
            } else {
                val newsResponse = (result as ResultSuccess<Any>).value as NewsArticlesResponse
                val mapper2 = mapper as EventMapper
                val mappedData = newsResponse.articles.map { article ->
                    NewsUI(
                        article.id,
                        article.title,
                        article.subtitle,
                        article.date,
                        article.imageUrl,
                        article.author,
                        article.link,
                        article.sourceName,
                        article.category,
                        article.tags,
                    )
                }
                val prevKey = if (pageNumber > 1) LabelFormatter.offset(-1, pageNumber) else null
                val nextKey = if (pageNumber < newsResponse.pageCount) LabelFormatter.offset(1, pageNumber) else null
                PageResult(mappedData, prevKey, nextKey, BadgeCountUtils.orZero(prevKey) * pageSize, Int.MIN_VALUE)
            }
    }
}
