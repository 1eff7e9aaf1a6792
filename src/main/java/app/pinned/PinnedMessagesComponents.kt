/*
 * Builds the Compose UI for a chat app's pinned-messages list, the pin overlay, the notifications
 * screen and a few list rows, plus small argument-check and StateFlow helpers. Screen-level
 * composables collect a view model's state in a lifecycle-aware way. They pass that state and an
 * onEvent callback down to stateless content functions, which send user actions back as event
 * objects. One-shot events held in state are run through event effects and reported as consumed so
 * they act once. HTML strings are parsed into an AnnotatedString held in HtmlTextState and drawn
 * with a resolved color. The check helpers throw standard exceptions whose messages name the
 * offending indexes.
 */
package app.pinned

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.ResourceManagerInternal
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.Badge
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.material3.MaterialTheme as Material3Theme
import androidx.compose.material3.Text as Material3Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import avatar.UserAvatar

import badges.shouldShowBadge

import channels.EditChannelSheetContent

import chatutils.ConsumableEventEffect
import chatutils.isOwnMessage

import theme.AppColors

import com.valentinilk.shimmer.shimmer

import de.palm.composestateevents.EventEffect

import flows.DerivedStateFlow

import html.HtmlTextState

import icons.ChevronIcon

import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

import java.util.Locale

import avatar.q_2

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

import lifecycleeffects.OnResumeEffect

import notifications.NotificationsEvent
import notifications.NotificationsList
import notifications.NotificationsState
import notifications.NotificationsTopBar
import notifications.NotificationsViewModel

import palette.Palette

import pinduration.PinDurationPicker

import pinnedmessages.PinnedMessageBubbleContent
import pinnedmessages.PinnedMessagesEvent
import pinnedmessages.PinnedMessagesState
import pinnedmessages.PinnedMessagesViewModel

import pinning.PinMessageEvent
import pinning.PinMessageState
import pinning.PinOverlayActionLabel
import pinning.PinOverlayCancelLabel
import pinning.PinOverlayConfirmLabel

import pinoptions.PinOptions

import theme.AppTypography

/**
 * Row for a class entry: the title and an optional teacher name on the left, an optional unread
 * badge, then a chevron, and the whole row calls onClick.
 */
@Composable
fun TeacherClassCard(
    title: String,
    teacherName: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    unreadCount: Int
) {
    // clip comes before clickable, so the press ripple is cut to the small shape; padding comes
    // after, so the padded area is part of the click target.
    Row(
        modifier = modifier
            .clip(MaterialTheme.shapes.small)
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all width left over after the badge and chevron, so
        // long titles ellipsize instead of pushing the trailing items off screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.body1
            )

            // An empty teacher name drops the second line entirely instead of leaving a blank
            // caption row.
            if (teacherName.isNotEmpty()) {
                Text(
                    text = teacherName,
                    modifier = Modifier.fillMaxWidth(),
                    color = Palette.Secondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.caption
                )
            }
        }

        // shouldShowBadge decides whether a badge appears at all; when it does, the raw count is
        // printed, so 3 shows as "3".
        if (shouldShowBadge(unreadCount)) {
            val shape = CircleShape
            // The 1dp border in the background color draws a ring that sets the badge apart from
            // what is behind it, and the 20dp minimum keeps a one-digit badge a full circle.
            Badge(
                modifier = Modifier
                    .clip(shape)
                    .border(1.dp, MaterialTheme.colors.background, shape)
                    .defaultMinSize(minWidth = 20.dp, minHeight = 20.dp)
            ) {
                Text(text = unreadCount.toString())
            }
        }

        ChevronIcon(modifier = Modifier.size(16.dp), tint = Palette.Secondary)
    }
}

/**
 * Binds NotificationsScreen to the view model: state is collected with
 * collectAsStateWithLifecycle, so collection stops while the lifecycle is below STARTED, and every
 * event goes to viewModel.add.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationsContent(
    onNotificationClick: () -> Unit,
    onSelectClass: () -> Unit,
    viewModel: NotificationsViewModel,
    nestedScrollConnection: TopAppBarState
) {
    val state by viewModel.state.collectAsStateWithLifecycle()

    NotificationsScreen(
        onEvent = viewModel::add,
        onSelectClass = onSelectClass,
        onNotificationClick = onNotificationClick,
        state = state,
        nestedScrollConnection = nestedScrollConnection
    )
}

/**
 * Stateless notifications screen that draws the top bar and list from state and reports actions
 * through onEvent; it also sends a Refresh when first composed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationsScreen(
    onEvent: (NotificationsEvent) -> Unit,
    onSelectClass: () -> Unit,
    onNotificationClick: () -> Unit,
    state: NotificationsState,
    nestedScrollConnection: TopAppBarState = rememberTopAppBarState()
) {
    // When state carries a select-class event, onSelectClass runs and SelectClassConsumed is sent
    // back so the view model can clear the event and it does not act again on a later
    // recomposition.
    ConsumableEventEffect(
        event = state.selectClassEvent,
        onConsumed = { onEvent(NotificationsEvent.SelectClassConsumed) },
        action = { onSelectClass() }
    )

    // The effect below starts only once, so rememberUpdatedState lets it call the newest onEvent
    // even if the caller later passes a different lambda.
    val currentOnEvent by rememberUpdatedState(onEvent)
    // The constant key means Refresh is sent once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(true) {
        currentOnEvent(NotificationsEvent.Refresh)
    }

    // With enterAlways the top bar hides while the list scrolls down and reappears on any upward
    // scroll; it uses the passed TopAppBarState, so the caller can keep or share the collapse
    // offset.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(nestedScrollConnection)

    // The nestedScroll modifier feeds the list's scroll deltas to the scroll behavior; without it
    // the top bar would never collapse.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            NotificationsTopBar(
                scrollBehavior = scrollBehavior,
                state = state,
                onNotificationClick = onNotificationClick
            )
        }
    ) { paddingValues ->
        NotificationsList(
            state = state,
            onEvent = onEvent,
            modifier = Modifier.padding(paddingValues)
        )
    }
}

/**
 * Animated modal bottom sheet that hosts EditChannelSheetContent for a channel's name and members,
 * and passes save and dismiss callbacks through.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChannelMembersSheet(
    channel: Channel,
    currentUser: User?,
    membersList: List<User>,
    onSaveClick: (Channel, List<User>) -> Unit,
    onDismissRequest: () -> Unit,
    sheetState: SheetState,
    isVisible: Boolean
) {
    // Remembered without a key, so the name starts from channel.name on first composition and
    // keeps edits afterward; a later channel value does not reset it. The MutableState itself is
    // handed to the content, which can write to it.
    val channelName = remember { mutableStateOf(channel.name) }

    // The sheet is only in composition while isVisible is true, and it expands and fades in or
    // shrinks and fades out as the flag changes.
    AnimatedVisibility(
        visible = isVisible,
        enter = expandVertically() + fadeIn(),
        exit = shrinkVertically() + fadeOut()
    ) {
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            sheetState = sheetState
        ) {
            EditChannelSheetContent(
                currentUser = currentUser,
                membersList = membersList,
                channelName = channelName,
                onSaveClick = onSaveClick,
                channel = channel
            )
        }
    }
}

/**
 * Wrapper that parses text as HTML with the default link styling from rememberHtmlTextState and
 * draws it through HtmlTextContent.
 */
@Composable
fun HtmlTextBlock(
    text: String,
    modifier: Modifier,
    style: TextStyle = LocalTextStyle.current,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    color: Color = Color.Unspecified
) {
    HtmlTextContent(
        htmlTextState = rememberHtmlTextState(text = text),
        modifier = modifier,
        style = style,
        maxLines = maxLines,
        overflow = overflow,
        color = color
    )
}

/**
 * Draws an already parsed HTML string with BasicText, picking the text color as the comment below
 * describes and supplying it through a ColorProducer.
 */
@Composable
fun HtmlTextContent(
    htmlTextState: HtmlTextState,
    modifier: Modifier,
    style: TextStyle,
    maxLines: Int,
    overflow: TextOverflow,
    color: Color = Color.Unspecified
) {
    val contentColor = LocalContentColor.current
    val contentAlpha = LocalContentAlpha.current

    // Explicit color first, then the style's color, then the ambient content color.
    val textColor = when {
        // Only the ambient branch applies LocalContentAlpha. With an ambient black and an alpha of
        // 0.5, the text is black at 50% opacity, while an explicit or style color keeps its own
        // alpha unchanged.
        color != Color.Unspecified -> color
        style.color != Color.Unspecified -> style.color
        else -> contentColor.copy(alpha = contentAlpha)
    }

    // Keyed on textColor, so a new producer is made only when the resolved color changes, and
    // BasicText reads the color through it.
    val colorProducer = remember(textColor) { ColorProducer { textColor } }

    BasicText(
        text = htmlTextState.annotatedString,
        modifier = modifier,
        style = style,
        overflow = overflow,
        maxLines = maxLines,
        color = colorProducer
    )
}

/**
 * Parses text as HTML into an AnnotatedString wrapped in HtmlTextState. By default links are drawn
 * in the primary color, italic and underlined, and link clicks go to linkInteractionListener.
 */
@Composable
fun rememberHtmlTextState(
    text: String,
    linkStyles: TextLinkStyles = TextLinkStyles(
        style = SpanStyle(
            color = MaterialTheme.colors.primary,
            fontStyle = FontStyle.Italic,
            textDecoration = TextDecoration.Underline
        )
    ),
    linkInteractionListener: LinkInteractionListener? = null
): HtmlTextState {
    // Parses again only when the text, the link styles or the listener changes; otherwise the
    // stored state is returned.
    return remember(text, linkStyles, linkInteractionListener) {
        HtmlTextState(AnnotatedString.fromHtml(text, linkStyles, linkInteractionListener))
    }
}

/**
 * Bubble for a message that isOwnMessage counts as the user's own. It is aligned to the right with
 * no avatar, and the pin date sits below it, aligned to the end.
 */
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
        // The same ownership result picks the bubble color and is passed on to the bubble content,
        // so both agree on how the message is shown.
        val isOwn = isOwnMessage(message, isModerator, currentUser.id)
        val containerColor = if (isOwn) AppColors.OwnMessageBubble else AppColors.messageBubble(false)

        // A 24dp start padding, then fillMaxWidth, then wrapContentWidth(End) push a content-sized
        // card to the right edge. The corners run topStart, topEnd, bottomEnd, bottomStart, so
        // only the bottom-right corner is square.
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

        // The pin time is formatted with ChatTheme's date formatter, the same one used under each
        // bubble in PinnedMessageRow.
        Material3Text(
            text = ChatTheme.dateFormatter.formatDate(message.pinnedAt),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.TextSecondary,
            textAlign = TextAlign.End,
            style = AppTypography.caption
        )
    }
}

/**
 * Pinning overlay with a title, then either the duration picker or the pin options, and a button
 * row fixed to the bottom. state.isSelectingDuration switches the title, the middle content and
 * the buttons together.
 */
@Composable
fun PinnedMessageOverlay(
    state: PinMessageState,
    onEvent: (PinMessageEvent) -> Unit,
    onHide: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopStart),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top)
        ) {
            // The title has three cases, checked in order: selecting a duration, already pinned,
            // and neither. The duration case wins even when the message is already pinned.
            Text(
                text = stringResource(
                    if (state.isSelectingDuration) 2132018479 else if (state.isPinned) 2132017287 else 2132017277
                ),
                style = MaterialTheme.typography.h4
            )

            if (state.isSelectingDuration) {
                PinDurationPicker(
                    state,
                    { duration ->
                        onEvent(PinMessageEvent.DurationSelected(duration))
                        // The event is sent before onHide, so the view model gets the chosen
                        // duration before the overlay closes; picking a date or a time sends its
                        // event but keeps the overlay open.
                        onHide()
                    },
                    { date -> onEvent(PinMessageEvent.DateSelected(date)) },
                    { time -> onEvent(PinMessageEvent.TimeSelected(time)) }
                )
            } else {
                PinOptions(
                    state,
                    { option ->
                        onEvent(PinMessageEvent.OptionSelected(option))
                        // As with durations, the option event is sent first and then the overlay
                        // is hidden.
                        onHide()
                    }
                )
            }
        }

        // The 56dp button row is aligned to the bottom of the Box, while the column above is
        // aligned to the top.
        Row(
            modifier = Modifier
                .height(56.dp)
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // In duration mode, two buttons with weight 1f split the width equally for cancel and
            // confirm; otherwise a single full-width Pin button shows a label that
            // PinOverlayActionLabel derives from state.
            if (state.isSelectingDuration) {
                Button(
                    onClick = { onEvent(PinMessageEvent.CancelDuration) },
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .fillMaxWidth(),
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp)
                ) {
                    PinOverlayCancelLabel()
                }

                Button(
                    onClick = { onEvent(PinMessageEvent.ConfirmDuration) },
                    modifier = Modifier
                        .background(MaterialTheme.colors.surface, RectangleShape)
                        .fillMaxHeight()
                        .weight(1f)
                        .fillMaxWidth(),
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = MaterialTheme.colors.primary.copy(alpha = 0.1f),
                        contentColor = MaterialTheme.colors.primary
                    )
                ) {
                    PinOverlayConfirmLabel()
                }
            } else {
                Button(
                    onClick = { onEvent(PinMessageEvent.Pin) },
                    modifier = Modifier
                        .fillMaxHeight()
                        .background(MaterialTheme.colors.surface, RectangleShape)
                        .fillMaxWidth(),
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = MaterialTheme.colors.primary.copy(alpha = 0.1f),
                        contentColor = MaterialTheme.colors.primary
                    )
                ) {
                    PinOverlayActionLabel(state)
                }
            }
        }
    }
}

/**
 * Row for messages not counted as own: avatar on the left, a bordered bubble, then the sender name
 * (when showName is true) and the pin date below.
 */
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
        // Avatar taps go to onAvatarClick, separately from the message click.
        UserAvatar(
            imageUrl = message.user.image,
            name = message.user.name,
            modifier = Modifier
                .padding(end = 8.dp)
                .size(34.dp),
            onClick = { onAvatarClick(message) }
        )

        // Only the bubble and caption column is clickable, so tapping the avatar does not also
        // open the message.
        Column(
            modifier = Modifier.clickable { onClick(message) }
        ) {
            // Top corners are rounded and bottom corners square; the same shape is used for the
            // card and the border, so the outline follows the corners.
            val shape = RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp)
            val isOwn = isOwnMessage(message, isModerator, currentUser.id)
            // For an own message the border color equals the fill and blends in; other messages
            // get a visible Outline border.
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
                // With showName false the name is left out and the date starts at the left edge.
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

/**
 * Entry point for the pinned-messages screen: it gets the view model (viewModel() by default),
 * collects its state and turns the navigate-back and open-message events into the caller's
 * callbacks.
 */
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

    // EventEffect runs the action when the event is triggered and calls onConsumed, so the view
    // model can reset the event and a recomposition does not navigate back twice.
    EventEffect(
        event = state.value.navigateBackEvent,
        onConsumed = { viewModel.onNavigateBackConsumed() },
        action = { onNavigateBack() }
    )

    // The open-message event carries the Message, which is handed to onPinnedMessageClick.
    EventEffect(
        event = state.value.openMessageEvent,
        onConsumed = { viewModel.onOpenMessageConsumed() },
        action = { message -> onPinnedMessageClick(message) }
    )

    // Avatar clicks arrive as a Message and are narrowed to its user before leaving the screen.
    PinnedMessagesContent(
        state = state.value,
        channelId = channelId,
        onEvent = viewModel::add,
        onAvatarClick = { message -> onAvatarClick(message.user) },
        modifier = modifier
    )
}

/**
 * Draws the pinned list from state and reloads it on every resume; it picks loading placeholders,
 * an empty state or the message list.
 */
@Composable
private fun PinnedMessagesContent(
    state: PinnedMessagesState,
    channelId: String,
    onEvent: (PinnedMessagesEvent) -> Unit,
    onAvatarClick: (Message) -> Unit,
    modifier: Modifier
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // Sends LoadPinnedMessages for this channel each time the lifecycle owner resumes, including
    // the first time, so returning to the screen shows current pins.
    OnResumeEffect(
        lifecycleOwner = lifecycleOwner,
        onResume = { onEvent(PinnedMessagesEvent.LoadPinnedMessages(channelId)) }
    )

    // The rows read ChatTheme.dateFormatter, which is available inside this ChatTheme block.
    ChatTheme {
        Box(modifier = modifier.fillMaxSize()) {
            val currentUser = state.currentUser
            // The order of the branches matters: loading wins, then an empty list, then the list,
            // which is drawn only when the current user is known. If the screen is not loading,
            // the list is not empty and currentUser is null, no branch matches and the Box stays
            // empty.
            when {
                state.isLoading -> {
                    Column {
                        // Three stacked shimmer rows stand in for content while loading.
                        repeat(3) { PinnedMessagesLoading() }
                    }
                }

                state.messages.isEmpty() -> {
                    // Moderators get a title plus a description; other users get only the title.
                    if (state.isModerator) EmptyStateWithDescription() else EmptyStateTitle()
                }

                currentUser != null -> {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // Keys tie each item's composition to its message id across list updates;
                        // LazyColumn rejects duplicate keys, so ids must be unique within the
                        // list.
                        items(state.messages, key = { it.id }) { message ->
                            val onMessageClick: (Message) -> Unit = {
                                onEvent(PinnedMessagesEvent.MessageClicked(it))
                            }
                            // The same isOwnMessage check used inside the bubbles chooses the
                            // layout: own messages use PinnedMessageItem, and the rest use
                            // PinnedMessageRow with the name shown.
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

/**
 * Centered empty state for moderators: a title line and a description line from string resources.
 */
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

/**
 * Centered empty state for non-moderators, showing only a title line.
 */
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

/**
 * Shimmer placeholder shaped like a message row: a 34dp round avatar, a 40dp bubble bar and a thin
 * timestamp bar. The shimmer on the Row animates all of them together.
 */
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

        // The bubble placeholder's fillMaxWidth takes the row width left after the avatar box.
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

/**
 * Row with the element drawn by q_2.b, which gets a 32dp size, the initials, the image URL and the
 * primary colors, followed by a 16dp gap and the full name in caption style.
 */
@Composable
fun AvatarWithInitials(
    imageUrl: String?,
    initials: String,
    fullName: String,
    modifier: Modifier
) {
    // The background is set before the padding, so it covers the padded area; the content is 32dp
    // high and the whole row 64dp.
    Row(
        modifier = modifier
            .background(MaterialTheme.colors.surface, RectangleShape)
            .padding(vertical = 16.dp)
            .height(32.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        q_2.b(
            size = 32.dp,
            initials = initials,
            imageUrl = imageUrl,
            textColor = MaterialTheme.colors.primary,
            backgroundColor = MaterialTheme.colors.primary.copy(alpha = 0.1f)
        )

        Spacer(modifier = Modifier.width(16.dp))

        // Locale.ROOT keeps the uppercase result the same whatever the device language, for
        // example for a dotted i under Turkish rules.
        Text(
            text = fullName.uppercase(Locale.ROOT),
            color = Palette.Secondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.caption
        )
    }
}

/**
 * Builds the message for an index outside 0..size. A negative index is reported first: ("index",
 * -1, 5) gives "index (-1) must not be negative". Any other index is taken as too large: ("index",
 * 7, 5) gives "index (7) must not be greater than size (5)". A negative size throws
 * IllegalArgumentException instead.
 */
fun badPositionIndex(desc: String, index: Int, size: Int): String {
    if (index < 0) {
        return "$desc ($index) must not be negative"
    }
    if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
    }
    return "$desc ($index) must not be greater than size ($size)"
}

/**
 * The message comes before the condition, and it is built by the caller even when the check
 * passes.
 */
fun checkArgument(errorMessage: String, expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException(errorMessage)
    }
}

/**
 * Valid element indexes run from 0 to size minus 1, so index == size fails: (5, 5) gives "index
 * (5) must be less than size (5)". A negative index is reported as such, and a nonnegative index
 * with a negative size throws IllegalArgumentException.
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index >= 0 && index < size) {
        return
    }
    val message = if (index >= 0) {
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        "index ($index) must be less than size ($size)"
    } else {
        "index ($index) must not be negative"
    }
    throw IndexOutOfBoundsException(message)
}

/**
 * Throws NullPointerException with the given message; the function declares no contract, so the
 * compiler does not smart-cast reference to non-null after the call.
 */
fun checkNotNull(reference: Any?, errorMessage: String) {
    if (reference == null) {
        throw NullPointerException(errorMessage)
    }
}

/**
 * Position indexes may equal size, which marks the point after the last element: (5, 5) passes and
 * (6, 5) throws.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(badPositionIndex("index", index, size))
    }
}

/**
 * Checks that start..end lies inside 0..size with start not after end, and the message names the
 * first bad bound. (-1, 2, 5) reports the start index as negative, (1, 7, 5) gives "end index (7)
 * must not be greater than size (5)", and (2, 1, 5) gives "end index (1) must not be less than
 * start index (2)".
 */
fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    "end index ($end) must not be less than start index ($start)"
                } else {
                    badPositionIndex("end index", end, size)
                }
            } else {
                badPositionIndex("start index", start, size)
            }
        )
    }
}

/**
 * Same pattern as checkArgument but throws IllegalStateException, for a state the object is in
 * rather than a bad argument.
 */
fun checkState(errorMessage: String, expression: Boolean) {
    if (!expression) {
        throw IllegalStateException(errorMessage)
    }
}

/**
 * Joins two StateFlows into a DerivedStateFlow. The first argument computes a value from both
 * sources' current values, and the second is a combined Flow that applies transform to each paired
 * update.
 */
fun <T1, T2, R> combineStates(
    flow: StateFlow<T1>,
    flow2: StateFlow<T2>,
    transform: (T1, T2) -> R
): DerivedStateFlow<R> {
    return DerivedStateFlow(
        { transform(flow.value, flow2.value) },
        combine(flow, flow2) { first, second -> transform(first, second) }
    )
}

/**
 * Loads a drawable through appcompat's ResourceManagerInternal singleton; the result is nullable.
 */
fun getDrawable(context: Context, resId: Int): Drawable? {
    return ResourceManagerInternal.get().getDrawable(context, resId)
}

/**
 * Single-source form of combineStates: the value is transform applied to this.value, and the flow
 * maps each emission with the same transform.
 */
fun <T, R> StateFlow<T>.mapState(transform: (T) -> R): DerivedStateFlow<R> {
    return DerivedStateFlow(
        { transform(this.value) },
        this.map { transform(it) }
    )
}
