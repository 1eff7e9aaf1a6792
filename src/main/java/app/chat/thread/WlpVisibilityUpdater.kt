/*
 * Shows the `wlpMessages` view only while the paging refresh is loading.
 */
package app.chat.thread

import android.view.View

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

import databinding.FragmentMessagesThreadBinding

class WlpVisibilityUpdater(private val binding: FragmentMessagesThreadBinding) : suspend (CombinedLoadStates) -> Unit {
    override suspend fun invoke(state: CombinedLoadStates) {
        // Append and prepend states are ignored; any refresh state other than `Loading`, including
        // an error, sets the view to `GONE`.
        binding.wlpMessages.visibility = if (state.refresh is LoadState.Loading) View.VISIBLE else View.GONE
    }
}
