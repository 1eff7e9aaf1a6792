package app.shared

import app.news.model.NewsApi
import app.news.model.NewsArticlesResponse
import java.io.IOException
import results.ChatIdHolder
import results.ResultFailure
import results.ResultSuccess
import retrofit2.HttpException

/** Gets a page of news articles, of the tag [sortType] names when given. */
class GetNewsArticlesUseCase(private val api: NewsApi) {
    /** The page as a [ResultSuccess], or a [ResultFailure] where the call fails or is refused. */
    suspend fun getNewsArticles(sortType: Long?, pageNumber: Int, pageSize: Int): ChatIdHolder<NewsArticlesResponse> =
        try {
            ResultSuccess(api.getNewsArticles(sortType, pageNumber, pageSize))
        } catch (e: IOException) {
            ResultFailure(e)
        } catch (e: HttpException) {
            ResultFailure(e)
        }
}
