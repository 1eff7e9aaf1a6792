package com.branelor.global.messages.ui.messagethread

import android.content.ClipData
import android.content.ClipboardManager
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import app.assignment.presenter.PreviewCallback
import app.chat.attachments.OptionCallback
import app.chat.channels.ChatRepository
import app.messages.ui2.CopyMessageAction
import app.messages.ui2.CustomMessageAction
import app.chat.ui2.ChatUiUtils
import androidx.compose.runtime.LaunchedEffect
import com.branelor.chat.ui.models.MessageUI
import io.getstream.chat.android.ui.common.state.messages.CustomAction
import reportmessage.ReportMessageFragmentArgs
import app.messages.ui2.MessageActionHandler
import app.messages.ui2.MessageItemContent
import androidx.compose.foundation.layout.PaddingValues
import app.messages.ui2.GlobalMessageActionsViewModel
import app.messages.ui2.MessageMenuEvent
import app.messages.ui2.MessageSentEvent
import app.messages.ui2.RemoveMessageReportClick
import app.messages.ui2.OnConsumeErrorMessage
import app.messages.ui2.SetErrorMessageEvent
import app.result.Failure
import events.NavArgsWrapper
import app.messages.ui2.MessageMenuViewModel
import app.messages.ui2.ReactionUsersSelection
import app.messages.ui2.ReactionVisibleState
import app.messages.ui2.ShowReactionUsers
import app.resources.StringResourceProvider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.collectAsState
import chat.ChatUserUseCase
import chat.ui.dispatch.ReactionUser
import app.stream.SendMessageUseCase
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction
import io.getstream.chat.android.models.SyncStatus
import io.getstream.chat.android.ui.common.state.messages.Copy
import io.getstream.chat.android.ui.common.state.messages.Delete
import io.getstream.chat.android.ui.common.state.messages.MessageAction
import io.getstream.chat.android.ui.common.state.messages.Pin
import io.getstream.chat.android.ui.common.state.messages.React
import io.getstream.chat.android.ui.common.state.messages.Resend
import kotlinx.coroutines.launch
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
import app.preferences.ActionInvoker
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

    private val app get() = (requireActivity().application as GeneratedComponentHolder).generatedComponent() as ApplicationComponent

    /** The message-list view model's controller (a page made again finds the view model, and so its controller). */
    private val controller: MessageListController get() = messageListViewModel.messageListController

    /** Whether the report page was opened from this thread (which is read again on return). */
    private var reportOpened = false

    private val messageListViewModel: MessageListViewModel by viewModels {
        viewModelFactory {
            initializer {
                MessageListViewModel(
                    MessageListController(cid, args.messageId, args.parentMessageId, MESSAGE_LIMIT, app.chatClient),
                )
            }
        }
    }

    /**
     * The thread's message actions (the first commit's view model of the thread page), from the activity's Hilt
     * factory: the menu's events go to it, it takes reports back and holds the thread's error message.
     */
    private val actionsViewModel: GlobalMessageActionsViewModel by viewModels(
        factoryProducer = { requireActivity().defaultViewModelProviderFactory },
    )

    /** The message menu: the sheet of who reacted to a message, opened from the message's reactions. */
    private val messageMenuViewModel: MessageMenuViewModel by viewModels {
        viewModelFactory {
            initializer {
                MessageMenuViewModel(
                    app.analytics, ChatUserUseCase(ChatRepository({ app.chatClient }, app.chatConnection)),
                    StringResourceProvider(requireContext()),
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                val viewModel = messageListViewModel
                // The message actions go through the thread's action handler; copy puts the text on the clipboard.
                val actions = actionsViewModel
                val handlerState = remember {
                    mutableStateOf<(Any?) -> Unit>({ event ->
                        if (event is MessageMenuEvent) actions.onEvent(event)
                        if (event is CopyMessageAction) {
                            val clipboard = requireContext().getSystemService(ClipboardManager::class.java)!!
                            clipboard.setPrimaryClip(ClipData.newPlainText("message", event.copyInfo.message.text))
                        }
                    })
                }
                // A report made (the reported message) or one taken back (its report id), which the handler raises.
                val reported = remember { mutableStateOf<Message?>(null) }
                val reportedFlag = remember { mutableStateOf<Boolean?>(null) }
                val removedReport = remember { mutableStateOf<Int?>(null) }
                val removedReportFlag = remember { mutableStateOf<Boolean?>(null) }
                val onAction = remember {
                    MessageActionHandler(
                        cid, viewModel, mutableStateOf(null), mutableStateOf(null), handlerState,
                        OptionCallback { }, PreviewCallback { Uri.parse(it.assetUrl ?: it.imageUrl.orEmpty()) },
                        reported, reportedFlag, removedReport, removedReportFlag,
                    )
                }
                // A report is written on the report page (its reason and comment), which files it with the moderators (the
                // chat facade's moderation reports); it is withdrawn here the same way.
                LaunchedEffect(reportedFlag.value) {
                    val message = reported.value
                    if (reportedFlag.value != true || message == null) return@LaunchedEffect
                    reportedFlag.value = false
                    reportOpened = true
                    findNavController().navigate(R.id.report_message, ReportMessageFragmentArgs(MessageUI(message.id)).toBundle())
                }
                // Back from the report page, the thread is read again (the reported message now shows its report).
                LaunchedEffect(Unit) { if (reportOpened) { reportOpened = false; controller.load() } }
                LaunchedEffect(removedReportFlag.value) {
                    val reportId = removedReport.value
                    if (removedReportFlag.value != true || reportId == null) return@LaunchedEffect
                    removedReportFlag.value = false
                    actions.onEvent(RemoveMessageReportClick(reportId))
                }
                // A report taken back: the thread is read again, and the view model told it has been acted on.
                val actionsState = actions.state.collectAsState().value
                LaunchedEffect(actionsState.removeReportSuccess) {
                    if (actionsState.removeReportSuccess !is NavArgsWrapper) return@LaunchedEffect
                    controller.load()
                    actions.onEvent(MessageSentEvent)
                }
                val scope = rememberCoroutineScope()
                val menu = messageMenuViewModel
                menu.state.collectAsState().value.reactionUsers?.let { ReactionUsersSheet(it) { menu.setState { copy(reactionUsers = null) } } }
                val onReactions = { message: Message, type: String ->
                    menu.onEvent(ShowReactionUsers("reaction_users_viewed", ReactionUsersSelection(message, type)))
                }
                // The first commit's on-message-sent callback: the message-sent events (and the mentions') go to the
                // actions view model, then the message is sent.
                val onSent = remember {
                    ActionInvoker(false, viewModel, cid, { _: Boolean, message: Message ->
                        scope.launch {
                            val sent = SendMessageUseCase(ChatRepository({ app.chatClient }, app.chatConnection))(cid, message)
                            // A send the chat service refused is the thread's error message.
                            if (sent is Failure) actions.onEvent(SetErrorMessageEvent(getString(R.string.thread_send_failed)))
                            // One that went through: an earlier refusal's message has been seen.
                            else if (actions.state.value.errorMessage != null) actions.onEvent(OnConsumeErrorMessage)
                            controller.load()
                        }
                        Unit
                    }, e0.c0_2(handlerState))
                }
                MessageThreadContent(viewModel, app.chatClient.getCurrentUser()?.id, actionsState.errorMessage, onAction, onReactions, onSend = { message ->
                    onSent(false, message)
                }) {
                    findNavController().navigate(ActionMessageThreadToUserMetadataAction(cid, UserMetadataNavArgs(cid = cid)))
                }
            }
        }

    private companion object {
        const val MESSAGE_LIMIT = 30
    }
}

/**
 * The messages of the open thread, or of the channel when no thread is open, oldest first: sender, text, reactions,
 * pin, a failed send and a report (each row the first commit's MessageItemContent); a message tapped offers its actions (another's message can be reported, or its
 * report taken back). Above them, the control that opens the thread info; below, the composer.
 */
@Composable
private fun MessageThreadContent(
    viewModel: MessageListViewModel,
    me: String?,
    errorMessage: String?,
    onAction: (MessageAction) -> Unit,
    onReactions: (Message, String) -> Unit,
    onSend: (Message) -> Unit,
    onThreadInfo: () -> Unit,
) {
    val messages = viewModel.getCurrentMessages().messageItems
    Column(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.weight(1f)) {
            item { TextButton(onClick = onThreadInfo) { Text(stringResource(R.string.thread_info)) } }
            if (errorMessage != null) item { Text(errorMessage, Modifier.padding(horizontal = 12.dp)) }
            items(messages, key = { it.id }) { message -> MessageRow(message, me, onAction, onReactions) }
        }
        var text by remember { mutableStateOf("") }
        Row(Modifier.fillMaxWidth().padding(8.dp)) {
            OutlinedTextField(text, { text = it }, Modifier.weight(1f), placeholder = { Text(stringResource(R.string.thread_message_hint)) })
            // The members whose "@" and name the text holds are the message's mentions (as Stream's composer does).
            val mentioned = viewModel.getChannel()?.members.orEmpty().filter { it.user.name.isNotEmpty() && text.contains("@" + it.user.name) }.map { it.user.id }
            TextButton(onClick = { onSend(Message(text = text, mentionedUsersIds = mentioned)); text = "" }, enabled = text.isNotBlank()) { Text(stringResource(R.string.thread_send)) }
        }
    }
}

@Composable
private fun MessageRow(message: Message, me: String?, onAction: (MessageAction) -> Unit, onReactions: (Message, String) -> Unit) {
    var menu by remember { mutableStateOf(false) }
    val deleted = message.deletedAt != null
    Column(Modifier.fillMaxWidth().clickable(enabled = !deleted) { menu = true }.padding(horizontal = 12.dp, vertical = 6.dp)) {
        // The first commit's message row: the sender (another member's), the bubble and the footer (pin, failed send, report).
        val row = remember(message, me) {
            MessageItemContent(
                message.user.id == me, true, false, message, Mr.n_2(message), onAction, {}, {}, { menu = true }, null, {},
                true, false, message.user, PaddingValues(0.dp),
            )
        }
        row.content()
        val reactions = message.latestReactions.groupingBy { it.type }.eachCount()
        // A reaction type tapped opens the sheet of who reacted with it.
        Row { reactions.forEach { Text("${it.key} ${it.value}", Modifier.clickable { onReactions(message, it.key) }.padding(end = 8.dp)) } }
        val report = ChatUiUtils.parseMessageReport(message)
        DropdownMenu(menu, { menu = false }) {
            val actions = listOfNotNull(
                R.string.thread_action_copy to Copy(message),
                (if (message.pinned) R.string.thread_action_unpin else R.string.thread_action_pin) to Pin(message),
                R.string.thread_action_react to React(Reaction(messageId = message.id, type = "like"), message),
                R.string.thread_action_delete to Delete(message),
                (R.string.thread_action_resend to Resend(message)).takeIf { message.syncStatus == SyncStatus.FAILED_PERMANENTLY },
                (R.string.thread_action_download to CustomAction(message, CustomMessageAction.Download.extraProperties)).takeIf { message.attachments.isNotEmpty() },
                when {
                    message.user.id == me -> null
                    report == null -> R.string.thread_action_report to CustomAction(message, CustomMessageAction.Report.extraProperties)
                    else -> R.string.thread_action_remove_report to CustomAction(message, CustomMessageAction.RemoveReport.extraProperties)
                },
            )
            actions.forEach { (label, action) ->
                DropdownMenuItem({ Text(stringResource(label)) }, onClick = { menu = false; onAction(action) })
            }
        }
    }
}

/** The sheet of who reacted to a message with one reaction type: the type and its count, then each user's name. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ReactionUsersSheet(state: ReactionVisibleState, onDismiss: () -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(Modifier.padding(16.dp)) {
            Text("${state.selectedReactionType} ${state.reactionCount}")
            state.users.forEach { Text((it as ReactionUser).name, Modifier.padding(vertical = 4.dp)) }
        }
    }
}
