/*
 * Supplies the message list's render slots. Most slots forward straight to a shared render
 * function. A few read the controller, the user and the flags given to the constructor. The
 * channel header builds a themed modifier and remembered callbacks. Mention suggestions collect
 * the chat controller's state flow but draw only while mentionsHidden is false, and the unread
 * separator is skipped for a zero count. The empty-thread placeholder and list overlay slots draw
 * nothing.
 */
package app.messages.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.chat.messages.ChatController
import app.chat.messages.MessageListViewModel
import app.chatui.EmptyStateIcon
import app.chatui.LoadingIndicatorRow
import app.chatui.MentionSuggestionsPanel
import app.messages.contacts.MessageComposerState
import avatar.renderMessageAvatar
import badges.isZero
import badges.renderCountBadge
import banner.renderStateBanner
import channelintro.renderChannelIntro
import components.LocalChatColors
import components.MessageRenderer
import compose.runtime.MutableState
import defaults.renderUnreadSeparator
import emptystate.renderEmptyState
import flows.collectState
import graphics.RectShape
import io.getstream.chat.android.models.Command
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import layout.MessageListScope
import layout.MessageRowScope
import liststate.MessageListState
import messageitem.renderMessageItem
import messagelist.ChannelStartItem
import messagelist.EmptyThreadPlaceholderItem
import messagelist.MessageItem
import messagelist.MessageList
import messagelist.ModeratedMessageItem
import messagelist.TypingItem
import messagelist.UnreadSeparatorItem
import pagination.renderPaginationLoader
import placeholders.renderListFooter
import scrolling.MessagesLazyListState
import sendbutton.renderSendButton
import typing.renderMemberNamesLabel
import ui.Modifier

/**
 * mentionsHidden and currentUser are read through .value inside the slots at each composition, so
 * the slots use their current values rather than values taken at construction.
 */
class MessageListRenderer(
    val chatState: ChatController,
    val enabled: Boolean,
    val mentionConfig: MessageComposerState,
    val mentionsHidden: MutableState<Boolean>,
    val currentUser: MutableState<User?>,
    val channelViewModel: MessageListViewModel,
    val onScrollToBottom: (Message) -> Unit,
    val listState: ParticipantsState,
    val onLoadMore: () -> Unit
) : MessageRenderer {

    @Composable
    override fun MessageListScope.RenderScrollToBottom(
        messageListState: MessageList,
        messagesLazyListState: MessagesLazyListState,
        onScrollToBottomClick: (Int) -> Unit
    ) {
        // Passes the list scope and all three arguments unchanged to n0_2.a; this class adds no
        // logic to the scroll-to-bottom slot.
        com.google.crypto.tink.shaded.protobuf.n0_2.a(
            this,
            messageListState,
            messagesLazyListState,
            onScrollToBottomClick
        )
    }

    @Composable
    override fun LazyItemScope.RenderPaginationLoader() {
        renderPaginationLoader()
    }

    @Composable
    override fun RenderMessage(messageItem: MessageItem) {
        renderMessageItem(messageItem)
    }

    @Composable
    override fun RenderMessageHeader(messageItem: MessageItem) {
        // Only the message reaches the avatar renderer, with null as its second argument; the rest
        // of the item is not used.
        renderMessageAvatar(messageItem.message, null)
    }

    @Composable
    override fun MessageRowScope.RenderUserBadge(user: User) {
        // The user parameter is not passed on, and the call takes no arguments, so every user gets
        // the same badge output.
        com.google.android.gms.internal.measurement.w1_2.h()
    }

    @Composable
    override fun RenderState(state: MessageListState) {
        renderStateBanner(state.banner)
    }

    @Composable
    override fun MessageRowScope.RenderCommandChip(command: Command) {
        // The command is ignored; every command chip renders the same EmptyStateIcon.
        EmptyStateIcon()
    }

    @Composable
    override fun LazyItemScope.RenderChannelHeader(startOfTheChannelItem: ChannelStartItem) {
        // The header modifier combines the current theme's backgroundColor from LocalChatColors
        // with RectShape, so it follows theme changes on recomposition.
        val modifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f),
            LocalChatColors.current.backgroundColor,
            RectShape
        )
        // The channel and the user are read again on each recomposition of the header, not cached.
        val channel = channelViewModel.getChannel()
        val user = currentUser.value
        // remember keyed on onScrollToBottom keeps one lambda instance until that callback
        // changes, so renderChannelIntro receives a stable parameter.
        val onAction = remember(onScrollToBottom) {
            { message: Message -> onScrollToBottom(message) }
        }
        // Keyed on both listState and onLoadMore; a click calls listState.load with the onLoadMore
        // passed in.
        val onClick = remember(listState, onLoadMore) {
            { listState.load(onLoadMore) }
        }
        renderChannelIntro(channel, user, modifier, onAction, onClick)
    }

    @Composable
    override fun LazyItemScope.RenderListFooter() {
        renderListFooter()
    }

    @Composable
    override fun LazyItemScope.RenderLoadingState() {
        LoadingIndicatorRow()
    }

    @Composable
    override fun RenderCountBadge(count: Int) {
        renderCountBadge(count, Modifier)
    }

    @Composable
    override fun LazyItemScope.RenderEmptyThreadPlaceholder(
        emptyThreadPlaceholderItem: EmptyThreadPlaceholderItem
    ) {
        // Empty threads show no placeholder.
    }

    @Composable
    override fun RenderMentionSuggestions(
        mentionSuggestions: List<User>,
        onMentionSelected: (User) -> Unit
    ) {
        // The state flow is collected before the visibility check, so collection stays active
        // while suggestions are hidden.
        val composerState = collectState(chatState.stateFlow)
        // When mentionsHidden is true nothing is drawn, even if mentionSuggestions is non-empty.
        if (!mentionsHidden.value) {
            val user = currentUser.value
            val state = composerState.value
            val config = mentionConfig
            MentionSuggestionsPanel(
                enabled,
                config,
                state,
                mentionSuggestions,
                user,
                onMentionSelected,
                null
            )
        }
    }

    @Composable
    override fun RenderEmptyState(modifier: Modifier) {
        renderEmptyState(modifier)
    }

    @Composable
    override fun RenderSendButton(isEnabled: Boolean, onClick: () -> Unit) {
        renderSendButton(isEnabled, onClick)
    }

    @Composable
    override fun LazyItemScope.RenderTypingIndicator(typingItem: TypingItem) {
        renderMemberNamesLabel(typingItem)
    }

    @Composable
    override fun LazyItemScope.RenderUnreadSeparator(unreadSeparatorItem: UnreadSeparatorItem) {
        // A zero count returns early. With 0 nothing is drawn; with 3 the separator is drawn, but
        // the count itself is not passed to renderUnreadSeparator.
        if (isZero(unreadSeparatorItem.unreadCount)) {
            return
        }
        renderUnreadSeparator()
    }

    @Composable
    override fun MessageListScope.RenderListOverlay() {
        // Nothing is drawn over the message list.
    }

    @Composable
    override fun LazyItemScope.RenderModeratedMessage(moderatedMessageItem: ModeratedMessageItem) {
        // The current user may be null here and is passed as-is with the item to G_2.c.
        com.launchdarkly.sdk.android.G_2.c(currentUser.value, moderatedMessageItem)
    }
}
