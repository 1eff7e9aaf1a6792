package app.news.model

import retrofit2.http.GET
import retrofit2.http.Query

/** The backend's news articles, a page at a time, of one tag when [tag] is given. */
interface NewsApi {
    @GET("v1/news")
    suspend fun getNewsArticles(@Query("tag") tag: Long?, @Query("page") page: Int, @Query("per_page") perPage: Int): NewsArticlesResponse
}
