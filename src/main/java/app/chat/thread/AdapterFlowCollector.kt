/*
 * Watches the paging load states of the thread adapter and passes each one to
 * `WlpVisibilityUpdater` for the fragment's binding.
 */
package app.chat.thread

import com.branelor.chat.ui.MessagesThreadFragment

import databinding.FragmentMessagesThreadBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class AdapterFlowCollector(
    private val fragment: MessagesThreadFragment,
    private val binding: FragmentMessagesThreadBinding,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = fragment.messagesThreadAdapter.loadStateFlow
        // With `collectLatest`, a new load state cancels a visibility update that is still
        // running, so the view follows the newest state.
        flow.collectLatest(WlpVisibilityUpdater(binding))
    }
}
