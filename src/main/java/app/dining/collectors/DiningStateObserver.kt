/*
 * Applies each header state to the toolbar title. For the dining section only, it also syncs the
 * subscribe action, adds the header's members and loads the chat thread.
 */
package app.dining.collectors

import com.branelor.media.dining.R
import com.branelor.media.dining.ui.DiningFragment
import com.google.android.material.appbar.MaterialToolbar
import databinding.AssignmentFragmentBinding
import kotlinx.coroutines.flow.collectLatest
import sections.Section

suspend fun DiningFragment.observeDiningState(binding: AssignmentFragmentBinding) =
    viewModel.header.collectLatest { headerState ->
        (binding.toolbar as MaterialToolbar).apply {
            title = headerState.title

            if (headerState.section == Section.DINING) {
                // The item is hidden when the header has no items. Nothing happens if the menu
                // lacks it.
                menu.findItem(R.id.action_dining_subscribe)?.isVisible =
                    headerState.items.isNotEmpty()
                viewModel.apply {
                    addMembers(headerState.items)
                    // This runs after addMembers, so the thread loads once the new members are
                    // added.
                    loadChatThread()
                }
            }
        }
    }
