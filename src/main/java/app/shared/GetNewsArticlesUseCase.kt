package app.shared

import app.news.model.NewsApi
import app.news.model.NewsArticlesResponse

/** Gets a page of news articles, of the tag [sortType] names when given. */
class GetNewsArticlesUseCase(private val api: NewsApi) {
    suspend fun getNewsArticles(sortType: Long?, pageNumber: Int, pageSize: Int): NewsArticlesResponse =
        api.getNewsArticles(sortType, pageNumber, pageSize)
}
