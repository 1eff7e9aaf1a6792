/*
 * Mirrors the view model's current section in the toolbar. The title is updated on every emission.
 * Only the NEWS section also shows the tag-list button when tags exist, publishes those tags and
 * clears the tag selection.
 */
package news

import com.branelor.core.ui.customviews.SectionMaterialToolbar
import com.branelor.media.news.R
import com.branelor.media.news.ui.NewsFragment
import databinding.AttributionBindingC
import kotlinx.coroutines.flow.collectLatest
import sections.Section

suspend fun newsFragmentHeaderCoroutine(
    binding: AttributionBindingC,
    fragment: NewsFragment
) {
    fragment.viewModel.currentSection.collectLatest {
        if (it.section == Section.NEWS) {
            with(binding) {
                (toolbar as SectionMaterialToolbar).menu.findItem(
                    R.id.desktop_news_screen_menu_tag_list_button
                )?.isVisible = it.tags.isNotEmpty()
                fragment.viewModel.tags.value = it.tags
                // Clearing the selection stops a tag chosen under earlier tags from carrying over
                // to the new list.
                fragment.viewModel.selectTag(null)
            }
        }
        (binding.toolbar as SectionMaterialToolbar).title = it.title
    }
}
