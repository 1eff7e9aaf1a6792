package app.news.model

/** One page of news articles from the backend, with the number of pages there are. */
data class NewsArticlesResponse(
    val articles: List<NewsArticle>,
    val pageCount: Int,
)

/** A news article as the backend sends it. */
data class NewsArticle(
    val id: Long,
    val title: String?,
    val subtitle: String?,
    val date: String?,
    val imageUrl: String?,
    val author: String?,
    val link: String?,
    val sourceName: String?,
    val category: String?,
    val tags: List<String>?,
)
