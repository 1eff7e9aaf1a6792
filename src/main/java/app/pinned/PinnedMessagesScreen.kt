package app.pinned

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme as Material3Theme
import androidx.compose.material3.Text as Material3Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import avatar.UserAvatar
import chatutils.isOwnMessage
import com.valentinilk.shimmer.shimmer
import de.palm.composestateevents.EventEffect
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import lifecycleeffects.OnResumeEffect
import pinnedmessages.PinnedMessageBubbleContent
import pinnedmessages.PinnedMessagesEvent
import pinnedmessages.PinnedMessagesState
import pinnedmessages.PinnedMessagesViewModel
import theme.AppColors
import theme.AppTypography

// The pinned messages page (moved, lines unchanged, out of PinnedMessagesComponents.kt, a file of merged helpers
// that doesn't compile yet).

@Composable
private fun PinnedMessageItem(
    currentUser: User,
    isModerator: Boolean,
    message: Message,
    onClick: (Message) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(bottom = 24.dp)
            .clickable { onClick(message) }
    ) {
        val isOwn = isOwnMessage(message, isModerator, currentUser.id)
        val containerColor = if (isOwn) AppColors.OwnMessageBubble else AppColors.messageBubble(false)

        Card(
            modifier = Modifier
                .padding(start = 24.dp, top = 4.dp, bottom = 4.dp)
                .fillMaxWidth()
                .wrapContentWidth(Alignment.End),
            shape = RoundedCornerShape(8.dp, 8.dp, 0.dp, 8.dp),
            colors = CardColors(containerColor, containerColor, Color.Transparent, Color.Transparent),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            PinnedMessageBubbleContent(message, currentUser, isOwn, isModerator)
        }

        Material3Text(
            text = ChatTheme.dateFormatter.formatDate(message.pinnedAt),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.TextSecondary,
            textAlign = TextAlign.End,
            style = AppTypography.caption
        )
    }
}

@Composable
private fun PinnedMessageRow(
    currentUser: User,
    isModerator: Boolean,
    showName: Boolean,
    message: Message,
    onClick: (Message) -> Unit,
    onAvatarClick: (Message) -> Unit
) {
    Row(
        modifier = Modifier.padding(bottom = 24.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        UserAvatar(
            imageUrl = message.user.image,
            name = message.user.name,
            modifier = Modifier
                .padding(end = 8.dp)
                .size(34.dp),
            onClick = { onAvatarClick(message) }
        )

        Column(
            modifier = Modifier.clickable { onClick(message) }
        ) {
            // Both bottom corners are square. The border uses the same shape so the outline
            // follows the card.
            val shape = RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp)
            val isOwn = isOwnMessage(message, isModerator, currentUser.id)
            val borderColor = if (isOwn) AppColors.OwnMessageBubble else AppColors.Outline
            val containerColor = if (isOwn) AppColors.OwnMessageBubble else AppColors.OtherMessageBubble

            Card(
                modifier = Modifier
                    .padding(top = 4.dp, end = 24.dp, bottom = 4.dp)
                    .fillMaxWidth()
                    .wrapContentWidth(Alignment.Start)
                    .border(1.dp, borderColor, shape),
                shape = shape,
                colors = CardColors(containerColor, containerColor, Color.Transparent, Color.Transparent),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
            ) {
                PinnedMessageBubbleContent(message, currentUser, isOwn, isModerator)
            }

            Row(verticalAlignment = Alignment.Top) {
                if (showName) {
                    Material3Text(
                        text = message.user.name,
                        modifier = Modifier.padding(end = 8.dp),
                        color = AppColors.TextSecondary,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Start,
                        style = AppTypography.body
                    )
                }

                Material3Text(
                    text = ChatTheme.dateFormatter.formatDate(message.pinnedAt),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppColors.TextSecondary,
                    textAlign = TextAlign.Start,
                    style = AppTypography.caption
                )
            }
        }
    }
}

@Composable
fun PinnedMessagesScreen(
    onNavigateBack: () -> Unit,
    onPinnedMessageClick: (Message) -> Unit,
    onAvatarClick: (User) -> Unit,
    channelId: String,
    modifier: Modifier,
    viewModel: PinnedMessagesViewModel = viewModel()
) {
    val state = viewModel.state.collectAsStateWithLifecycle()

    // Consumption is reported to the view model so the navigation runs once per event, not on
    // every recomposition.
    EventEffect(
        event = state.value.navigateBackEvent,
        onConsumed = { viewModel.onNavigateBackConsumed() },
        action = { onNavigateBack() }
    )

    // Same one-shot pattern for opening a pinned message.
    EventEffect(
        event = state.value.openMessageEvent,
        onConsumed = { viewModel.onOpenMessageConsumed() },
        action = { message -> onPinnedMessageClick(message) }
    )

    PinnedMessagesContent(
        state = state.value,
        channelId = channelId,
        onEvent = viewModel::add,
        onAvatarClick = { message -> onAvatarClick(message.user) },
        modifier = modifier
    )
}

@Composable
private fun PinnedMessagesContent(
    state: PinnedMessagesState,
    channelId: String,
    onEvent: (PinnedMessagesEvent) -> Unit,
    onAvatarClick: (Message) -> Unit,
    modifier: Modifier
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // Loads again on every resume, so coming back to the screen refreshes the list.
    OnResumeEffect(
        lifecycleOwner = lifecycleOwner,
        onResume = { onEvent(PinnedMessagesEvent.LoadPinnedMessages(channelId)) }
    )

    ChatTheme {
        Box(modifier = modifier.fillMaxSize()) {
            val currentUser = state.currentUser
            // Branch order matters. Loading wins over empty, and the list needs a non-null
            // currentUser. When not loading, with messages present and no user, nothing is drawn.
            when {
                state.isLoading -> {
                    Column {
                        // Three placeholder rows stand in for the list while loading.
                        repeat(3) { PinnedMessagesLoading() }
                    }
                }

                state.messages.isEmpty() -> {
                    // Moderators see the empty state with a description line. Others see only the
                    // title.
                    if (state.isModerator) EmptyStateWithDescription() else EmptyStateTitle()
                }

                currentUser != null -> {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // Keys are message ids, so item state follows a message when the list
                        // reorders. Duplicate ids are rejected by LazyColumn.
                        items(state.messages, key = { it.id }) { message ->
                            val onMessageClick: (Message) -> Unit = {
                                onEvent(PinnedMessagesEvent.MessageClicked(it))
                            }
                            // Own messages use the right-aligned bubble without an avatar. All
                            // others get the avatar row with the sender name shown.
                            if (isOwnMessage(message, state.isModerator, currentUser.id)) {
                                PinnedMessageItem(currentUser, state.isModerator, message, onMessageClick)
                            } else {
                                PinnedMessageRow(
                                    currentUser,
                                    state.isModerator,
                                    true,
                                    message,
                                    onMessageClick,
                                    onAvatarClick
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun EmptyStateWithDescription() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Material3Text(
            text = stringResource(2132017662),
            textAlign = TextAlign.Center,
            style = AppTypography.title
        )
        Material3Text(
            text = stringResource(2132017666),
            textAlign = TextAlign.Center,
            style = AppTypography.body
        )
    }
}

@Composable
fun EmptyStateTitle() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Material3Text(
            text = stringResource(2132017672),
            textAlign = TextAlign.Center,
            style = AppTypography.title
        )
    }
}

@Composable
fun PinnedMessagesLoading() {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .shimmer(),
        verticalAlignment = Alignment.Bottom
    ) {
        // Avatar placeholder
        Box(
            modifier = Modifier
                .size(34.dp)
                .clip(CircleShape)
                .background(Color.LightGray, RectangleShape)
        )

        Column {
            // Message bubble placeholder
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .background(AppColors.Shimmer, Material3Theme.shapes.medium)
            )

            // Timestamp placeholder
            Box(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .size(191.dp, 9.dp)
                    .background(AppColors.Shimmer, Material3Theme.shapes.medium)
            )
        }
    }
}
