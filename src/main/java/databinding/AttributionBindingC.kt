package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.branelor.media.news.R

/** View binding of the news page (layout news_fragment): the list and the no-posts text. */
class AttributionBindingC(
    @JvmField val root: FrameLayout,
    @JvmField val rvNews: RecyclerView,
    @JvmField val tvNewsFragmentNoPosts: TextView,
) {
    companion object {
        @JvmStatic
        fun bind(view: View) = AttributionBindingC(
            view as FrameLayout, view.requireViewById<RecyclerView>(R.id.rv_news), view.requireViewById<TextView>(R.id.tv_news_fragment_no_posts),
        )
    }
}
