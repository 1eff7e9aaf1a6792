/*
 * Handles each `MessagesThreadEvent` coming from the thread screen and turns it into a
 * fragment-side effect. Depending on the event, it opens a bottom-sheet dialog, navigates through
 * the view model, shows a snackbar, launches a task, or edits an item of the paging adapter in
 * place. Translation events find the message by id in the adapter's current snapshot, change its
 * `MessageUI` fields, and then ask the adapter to rebind that one row.
 */
package app.chat.thread

import androidx.lifecycle.lifecycleScope

import com.branelor.chat.ui.MessageFailedBottomSheetDialog
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.RemoveMessageFlagBottomSheetDialog
import com.branelor.chat.ui.models.MessageUI

import uikit.ViewVisibilityUtils

import databinding.FragmentMessagesThreadBinding

import kotlinx.coroutines.launch

import textutils.IconButtonComposable

class MessageActionHandler(
    private val fragment: MessagesThreadFragment,
    private val binding: FragmentMessagesThreadBinding,
) : suspend (MessagesThreadEvent) -> Unit {
    override suspend fun invoke(pendingResult: MessagesThreadEvent) {
        when (val event = pendingResult) {
            is ShowRemoveFlagDialog -> {
                val manager = fragment.childFragmentManager
                val message = event.message
                val viewModel = fragment.viewModel
                // The dialog receives the message and the view model before `show`, so both are
                // already set when it builds itself.
                val dialog = RemoveMessageFlagBottomSheetDialog().apply {
                    this.message = message
                    this.viewModel = viewModel
                }
                // The class's simple name serves as the fragment tag in the child fragment
                // manager.
                dialog.show(
                    manager,
                    RemoveMessageFlagBottomSheetDialog::class.simpleName
                )
            }
            is OpenMessageActions -> {
                val viewModel = fragment.viewModel
                val message = event.message
                // The navigation target holds the current thread value and the manage permission
                // as they are at event time, not later.
                viewModel.navigate(
                    ToMessageActions(
                        message,
                        viewModel.thread.value,
                        viewModel.canManageMessages
                    )
                )
            }
            is ShowOriginalMessage -> {
                val adapter = fragment.messagesThreadAdapter
                val messageId = event.messageId
                // Searches the loaded snapshot by id; a missing message gives -1, which `takeIf`
                // turns into null, so nothing happens.
                val position = adapter.snapshot()
                    .indexOfFirst { msgUI -> msgUI?.id == messageId }
                    .takeIf { it >= 0 }

                // The item is read again with `peek` and its id checked a second time before
                // anything is changed.
                position?.let { pos ->
                    val currentMessage = adapter.peek(pos) as MessageUI?
                    if (currentMessage != null && currentMessage.id == messageId) {
                        // The item object is changed in place and no new list is submitted, so
                        // `notifyItemChanged` is what makes the row show the original text again.
                        currentMessage.isTranslated = false
                        adapter.notifyItemChanged(pos)
                    }
                }
            }
            is ShowTranslatedMessage -> {
                // The snackbar appears before the lookup, so it shows even when the message is not
                // in the loaded snapshot.
                ViewVisibilityUtils.showSnackbar(binding.root, 2132018481, false, 124)

                val adapter = fragment.messagesThreadAdapter
                val messageId = event.messageId
                val content = event.content
                val context = fragment.requireContext()

                val position = adapter.snapshot()
                    .indexOfFirst { item -> item?.id == messageId }
                    .takeIf { it >= 0 }

                position?.let { pos ->
                    val currentMessage = adapter.peek(pos) as MessageUI?
                    currentMessage?.takeIf { it.id == messageId }?.let { msg ->
                        val translation = content.takeIf {
                            // Uses the received translation only when `hasContent` accepts it;
                            // otherwise the string resource below is stored as the translation.
                            IconButtonComposable.hasContent(it)
                        }
                        val fallback = context.getString(2132018537)
                        msg.contentTranslation = translation ?: fallback
                        msg.isTranslated = true
                        adapter.notifyItemChanged(pos)
                    }
                }
            }
            is ShowMessageFailedDialog -> {
                val manager = fragment.childFragmentManager
                // Two callbacks built on the same event: kind 0 is wired to delete and kind 1 to
                // resend.
                val onDelete = FailedMessageAction(fragment, event, 0)
                val onResend = FailedMessageAction(fragment, event, 1)
                val dialog = MessageFailedBottomSheetDialog().apply {
                    onDeleteMessageSelected = onDelete
                    onResendMessageSelected = onResend
                }
                dialog.show(
                    manager,
                    MessageFailedBottomSheetDialog::class.simpleName
                )
            }
            // Matched by equality rather than `is`, because `MessageReported` is a single object.
            MessageReported -> {
                ViewVisibilityUtils.showSnackbarText(
                    binding.root,
                    fragment.getString(2132017423),
                    true,
                    12
                )
            }
            is MessageDeleted -> {
                // Same long-text snackbar as for reports, but with a different string resource.
                ViewVisibilityUtils.showSnackbarText(
                    binding.root,
                    fragment.getString(2132017929),
                    true,
                    12
                )
            }
            is OpenMessageDetails -> {
                val viewModel = fragment.viewModel
                val message = event.message
                viewModel.navigate(ToMessageDetails(message, viewModel.thread.value))
            }
            StartFragmentTask -> {
                // Tied to the view lifecycle, so the task is cancelled when the fragment's view is
                // destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch(
                    block = FragmentTask(fragment, null)
                )
            }
            is ViewModelAction -> {
                // Events that wrap a view-model action are sent straight back to the view model.
                fragment.viewModel.onAction(event.action)
            }
        }
    }
}
