package news

import android.view.View
import calendar.CalendarEventItem
import com.branelor.media.news.R
import com.branelor.media.news.ui.NewsFragment
import com.google.android.material.color.MaterialColors
import databinding.AttributionBindingC
import listeners.RefreshListener

/**
 * What the news page does with the tag chosen in its toolbar (the news case, 23, of the tag callback in the left-out
 * app.ui.callbacks.CallbackDispatcher): the list is filtered by it (all articles for none) and loaded again, the tag-list
 * button is dimmed and tinted by whether one is chosen, and a pull on the list loads it again.
 */
fun newsFragmentToolbarCollector(binding: AttributionBindingC, fragment: NewsFragment): suspend (CalendarEventItem?) -> Unit = { item ->
    val viewModel = fragment.viewModel
    val id = item?.id
    val factory = viewModel.pagingSourceFactory
    if (id != factory.filterId) {
        factory.filterId = id
    }
    factory.pagingSource?.invalidate()
    val view = binding.toolbar.getChildAt(0)?.findViewById<View>(R.id.desktop_news_screen_menu_tag_list_button)
    if (view != null) {
        view.setBackgroundResource(R.drawable.action_menu_item_background)
        view.background.alpha = if (item != null) 255 else 25
    }
    val icon = binding.toolbar.menu.findItem(R.id.desktop_news_screen_menu_tag_list_button).icon
    if (icon != null) {
        val context = fragment.requireContext()
        val attr = if (item != null) com.google.android.material.R.attr.colorPrimary else com.google.android.material.R.attr.colorOnSurface
        icon.setTint(MaterialColors.getColor(context, attr, 0))
    }
    binding.swipeRefresh.setOnRefreshListener(RefreshListener(12, binding.swipeRefresh, fragment))
}
