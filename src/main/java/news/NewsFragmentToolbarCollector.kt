package news

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import calendar.CalendarEventItem
import com.branelor.core.ui.customviews.SectionMaterialToolbar
import com.branelor.media.news.ui.NewsFragment
import databinding.AttributionBindingC
import listeners.RefreshListener
import themes.ThemeColors

/**
 * What the news page does with the tag chosen in its toolbar: the news case, 23, of the tag callback of the left-out
 * app.ui.callbacks.CallbackDispatcher, its lines moved here ([input] the tag, [target] the page, [extra] its binding).
 * The list is filtered by the tag (all articles for none) and loaded again, the tag-list button is dimmed and tinted
 * by whether one is chosen, and a pull on the list loads it again.
 */
fun newsFragmentToolbarCollector(binding: AttributionBindingC, fragment: NewsFragment): suspend (CalendarEventItem?) -> Unit = { input ->
    val target: Any? = fragment
    val extra: Any? = binding
    val item = input as CalendarEventItem?
    val feed = target as NewsFragment
    val viewModel = feed.viewModel
    val id = item?.id
    val factory = viewModel.pagingSourceFactory
    if (id != factory.filterId) {
        factory.filterId = id
    }
    factory.pagingSource?.invalidate()
    val binding = extra as AttributionBindingC
    val view = (binding.toolbar as SectionMaterialToolbar).getChildAt(0).findViewById<View>(2131362675)
    if (view != null) {
        view.setBackgroundResource(2131230914)
        view.background.alpha = if (item != null) 255 else 25
    }
    val icon = (binding.toolbar as SectionMaterialToolbar).menu.findItem(2131362675).icon
    if (icon != null) {
        val context = feed.requireContext()
        icon.setTint(ThemeColors.resolveColor(context, if (item != null) com.google.android.material.R.attr.colorPrimary else com.google.android.material.R.attr.colorOnSurface))
    }
    // Unlike kind 1, no toolbar navigation listener is set here.
    val swipeRefresh = binding.swipeRefresh as SwipeRefreshLayout
    swipeRefresh.setOnRefreshListener(RefreshListener(12, swipeRefresh, feed))
    Unit
}
