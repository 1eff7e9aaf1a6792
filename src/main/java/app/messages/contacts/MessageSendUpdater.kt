/*
 * Sends a chat message, then records analytics and stores the sent event in state. When a name was
 * entered for a multi-member chat without the thread flag, the channel is renamed first. Without
 * the thread flag, the message goes to the existing channel. With it, a new message thread is
 * built from the members, sender, text and attachments. A failed thread creation ends the method
 * before any analytics or state change. Analytics are recorded only when the thread state is
 * Content.
 */
package app.messages.contacts

import app.messages.analytics.EventSource
import app.messages.analytics.MessageSentEvent
import app.messages.analytics.ThreadCreatedEvent
import app.messages.analytics.ThreadMessageEvent
import app.messages.common.Event
import app.messages.models.FileAttachment
import app.messages.models.SendMessageSink
import app.result.getOrNull
import app.util.isFalse
import app.util.isTrue

/**
 * Updater for message sending.
 */
internal class MessageSendUpdater(
    private val viewModel: ChatViewModel2,
) {
    suspend fun update(event: SendMessage, setState: (ChatState) -> Unit) {
        val state = viewModel.state
        val channelInfo = event.channelInfo
        // A rename needs a non-empty name, at least two members and threadFlag isFalse; for
        // example, three members named "Team" with the flag false are renamed, while a single
        // member never is.
        val shouldRename = viewModel.currentState.messageName.isNotEmpty() &&
            state.value.threadMembers.size > 1 &&
            channelInfo.threadFlag.isFalse()

        if (shouldRename) {
            // The first element of channel is the target for both the rename and the plain send.
            viewModel.updateChannelNameUseCase.invoke(channelInfo.channel.first, state.value.messageName)
        }

        if (!channelInfo.threadFlag.isTrue()) {
            viewModel.sendMessageUseCase(channelInfo.channel.first, channelInfo.message)
        } else {
            // A member without a contact contributes an empty string, so the id list stays as long
            // as threadMembers.
            val memberIds = state.value.threadMembers.map { it.contact?.userId ?: "" }
            val message = channelInfo.message
            val text = message.text
            // Each attachment's upload becomes uploadId and its imageUrl becomes thumbUrl.
            val selectedFiles = message.attachments.map {
                FileAttachment(
                    uploadId = it.upload,
                    fileName = it.name,
                    thumbUrl = it.imageUrl,
                    mimeType = it.mimeType
                )
            }
            val userId = viewModel.getChatUserUseCase.getChatUser().id
            // getOrNull yields null when creation fails, and the elvis return then skips analytics
            // and setState.
            viewModel.createMessageThreadUseCase(
                SendMessageSink(memberIds, userId, text, selectedFiles)
            ).getOrNull() ?: return
        }

        val analytics = viewModel.globalMessagesAnalytics
        // Thread events are tracked only for a new Content thread sent without the thread flag;
        // member counts add one, so two members report 3.
        if (viewModel.currentState.threadState is MessageThreadState.Content) {
            if ((state.value.threadState as MessageThreadState.Content).isNewThread &&
                channelInfo.threadFlag.isFalse()
            ) {
                val content = state.value.threadState as MessageThreadState.Content
                analytics.track(
                    ThreadMessageEvent(
                        content.cid,
                        state.value.threadMembers.size + 1,
                        shouldRename,
                        channelInfo.threadFlag.isTrue()
                    )
                )
                if (shouldRename) {
                    // The created event takes the cid text after the first colon; for example,
                    // "messaging:abc" gives "abc".
                    analytics.track(
                        ThreadCreatedEvent(
                            content.cid.substringAfter(":"),
                            state.value.threadMembers.size + 1,
                            true,
                            EventSource.THREAD_CREATION_FLOW
                        )
                    )
                }
            }
        }
        // A sent event is tracked for any Content thread, carrying the attachment count and the
        // message itself.
        if (state.value.threadState is MessageThreadState.Content) {
            val content = state.value.threadState as MessageThreadState.Content
            analytics.track(
                MessageSentEvent(
                    content.cid,
                    channelInfo.threadFlag.isTrue(),
                    state.value.threadMembers.size + 1,
                    channelInfo.message.attachments.size,
                    shouldRename,
                    channelInfo.message
                )
            )
        }

        setState(
            state.value.copy(sentEvent = Event(channelInfo))
        )
    }
}
