package databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.branelor.core.ui.customviews.SectionMaterialToolbar
import com.branelor.media.news.R

/** View binding of the news page (layout news_fragment): the toolbar, the list, its pull to refresh and the no-posts text. */
class AttributionBindingC(
    @JvmField val root: LinearLayout,
    @JvmField val rvNews: RecyclerView,
    @JvmField val tvNewsFragmentNoPosts: TextView,
    @JvmField val toolbar: SectionMaterialToolbar,
    @JvmField val swipeRefresh: SwipeRefreshLayout,
) {
    companion object {
        @JvmStatic
        fun bind(view: View) = AttributionBindingC(
            view as LinearLayout, view.requireViewById<RecyclerView>(R.id.rv_news), view.requireViewById<TextView>(R.id.tv_news_fragment_no_posts),
            view.requireViewById<SectionMaterialToolbar>(R.id.toolbar), view.requireViewById<SwipeRefreshLayout>(R.id.news_swipe_refresh),
        )
    }
}
