package newsui

import com.branelor.media.news.ui.model.NewsUI

/** The news page's event: an article was picked, so its details open. */
data class NewsArticleEvent(val article: NewsUI)
