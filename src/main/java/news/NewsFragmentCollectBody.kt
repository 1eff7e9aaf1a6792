package news

import androidx.navigation.fragment.findNavController
import com.branelor.media.news.R
import com.branelor.media.news.ui.NewsFragment
import newsui.NewsArticleEvent

/** What the news page does with its view model's events: a picked article opens its details dialog. */
fun newsFragmentCollectBody(fragment: NewsFragment): suspend (Any) -> Unit = { event ->
    if (event is NewsArticleEvent) {
        fragment.findNavController().navigate(R.id.newsDetailsDialogFragment, android.os.Bundle().apply {
            putSerializable("newsArticle", event.article)
        })
    }
}
