package com.branelor.global.messages.ui.messagethread

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import app.assignment.presenter.MessageListController
import app.chat.messages.MessageListViewModel
import app.messages.ui2.ActionMessageThreadToUserMetadataAction
import app.messages.ui2.MessageThreadFragmentArgs
import app.components.GeneratedComponentHolder
import com.branelor.app.ApplicationComponent
import com.branelor.app.R
import com.branelor.global.messages.ui.usermetadata.UserMetadataNavArgs

/**
 * The message thread that a thread push or the Messages tab opens: the messaging channel of its arguments'
 * channel_id, or the thread of parent_message_id in it, with message_id focused. Its messages come from the chat
 * client (the application component's) through the message-list view model, which this fragment creates for the
 * channel. Its thread-info control opens the channel's thread info page.
 */
class MessageThreadFragment : Fragment() {

    private val args by lazy { MessageThreadFragmentArgs.fromBundle(requireArguments()) }

    /** The channel of the arguments' channel_id. */
    private val cid by lazy { "messaging:" + args.channelId }

    private val messageListViewModel: MessageListViewModel by viewModels {
        viewModelFactory {
            initializer {
                val app = (requireActivity().application as GeneratedComponentHolder).generatedComponent() as ApplicationComponent
                val controller = MessageListController(
                    cid, args.messageId, args.parentMessageId, MESSAGE_LIMIT, app.chatClient,
                )
                MessageListViewModel(controller)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                MessageThreadContent(messageListViewModel) {
                    findNavController().navigate(ActionMessageThreadToUserMetadataAction(cid, UserMetadataNavArgs(cid = cid)))
                }
            }
        }

    private companion object {
        const val MESSAGE_LIMIT = 30
    }
}

/**
 * The messages of the open thread, or of the channel when no thread is open, oldest first: sender and text; above
 * them, the control that opens the thread info.
 */
@Composable
private fun MessageThreadContent(viewModel: MessageListViewModel, onThreadInfo: () -> Unit) {
    val messages = viewModel.getCurrentMessages().messageItems
    LazyColumn(Modifier.fillMaxSize()) {
        item { TextButton(onClick = onThreadInfo) { Text(stringResource(R.string.thread_info)) } }
        items(messages, key = { it.id }) { message ->
            Column(Modifier.padding(horizontal = 12.dp, vertical = 6.dp)) {
                Text(message.user.name.ifEmpty { message.user.id })
                Text(message.text)
            }
        }
    }
}
