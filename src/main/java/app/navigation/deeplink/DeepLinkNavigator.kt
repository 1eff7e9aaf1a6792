package app.navigation.deeplink

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.analytics.ContactRole
import app.contacts.data.ContactsRepository
import app.deeplink.target.DeepLinkTarget
import app.deeplink.target.MessageRef
import app.eventbus.EventBus
import app.messages.contacts.ContactPicked
import app.messages.contacts.ContactsMessageViewModel
import app.messages.contacts.SearchContactsState
import app.messages.contacts.SelectionState
import app.messages.models.ChatUser
import app.navigation.args.PushArgs
import app.push.PushKind
import app.recipients.RecipientsInput
import app.recipients.RecipientsUiState
import app.recipients.RecipientsViewModel
import app.result.ValueUtils
import app.ui.event.ConsumedEvent
import app.ui.event.DataEvent
import app.ui.event.TriggeredEvent
import app.util.limits.isValidLimit
import app.util.numbers.isPositive
import app.util.text.isNotNullOrBlank
import app.wards.GetSelectedWardUseCase
import com.branelor.app.navigation.RoomsPushNotificationContent
import com.branelor.global.messages.ui.usermetadata.UserMetadataDeepLinkNavArgs
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DeepLinkNavigator(
    private val viewModel: MainViewModel,
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun navigate(content: ContentSlot, updateState: (MainScreenState) -> Unit) {
        val remoteConfig = content.remoteConfig
        val feed = if (remoteConfig.feed.enabled) ContentState.Active else null
        val rooms = if (remoteConfig.rooms.enabled) {
            RoomsState(null, UnreadCounts(0, 0, 0), ConsumedEvent)
        } else {
            null
        }
        // The feed tab wins when enabled; otherwise the app starts on rooms even if rooms are
        // disabled.
        val initialTab = if (feed != null) ChatThreadViewModel.FEED else ChatThreadViewModel.ROOMS
        updateState(
            viewModel.currentState.copy(
                tab = initialTab,
                feed = feed,
                rooms = rooms,
            )
        )
        val handle = viewModel.savedStateHandle
        val secondaryOrgId = if (handle.contains("secondaryOrgId")) handle.get<String>("secondaryOrgId") else null
        val pushContent = if (handle.contains("content")) handle.get<String>("content") else null
        val pushContentType = if (handle.contains("contentType")) handle.get<String>("contentType") else null
        val deepLink = PushArgs(secondaryOrgId, pushContent, pushContentType)
        // A present secondaryOrgId takes precedence over push content. If it is not numeric, there
        // is no target at all, and the push content is not tried.
        val target: DeepLinkTarget? = if (secondaryOrgId != null) {
            secondaryOrgId.toLongOrNull()?.let { DeepLinkTarget.Org(it) }
        } else if (pushContent != null) {
            // Malformed push JSON yields no target instead of throwing.
            val notification = try {
                Gson().fromJson(pushContent, RoomsPushNotificationContent::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
            val type = deepLink.contentType
            if (notification != null && type != null) {
                // The first PushKind whose types contain the content type wins. An unknown type
                // leads to no target.
                when (PushKind.entries.firstOrNull { it.types.contains(type) }) {
                    PushKind.QUERY -> notification.streamId?.let { DeepLinkTarget.Stream(it) }
                    PushKind.MESSAGES, PushKind.RESPOND_CHANGE -> {
                        val messageId = notification.messageId
                        val channelId = notification.channelId
                        // Both ids are required; if either is missing, there is no target.
                        val ref = if (messageId != null && channelId != null) MessageRef(channelId, messageId) else null
                        ref?.let { DeepLinkTarget.Message(it) }
                    }
                    PushKind.RESPONSES -> {
                        val parentMessageId = notification.parentMessageId
                        // A response push without a parent id gives no target, not a plain message
                        // target.
                        if (parentMessageId == null) {
                            null
                        } else {
                            val messageId = notification.messageId
                            val channelId = notification.channelId
                            val ref = if (messageId != null && channelId != null) MessageRef(channelId, messageId) else null
                            ref?.let { DeepLinkTarget.Reply(it, parentMessageId) }
                        }
                    }
                    null -> null
                }
            } else {
                null
            }
        } else {
            null
        }
        if (target is DeepLinkTarget.Badge) {
            viewModel.analytics.track(Analytics.BadgeOpened)
        }
        val roomId = handle.get<String>("roomId")
        val wardId = handle.get<String>("wardId")
        val deepLinkNav = UserMetadataDeepLinkNavArgs(
            roomId = roomId.orEmpty(),
            wardId = wardId,
        )
        // Navigation stores the intent that launched a deep link under this key. It is only acted
        // on when nothing earlier in the chain matched.
        val externalIntent = handle.get<Intent>("android-support-nav:controller:deepLinkIntent")
        // All room-related work, including the subscriptions below, runs only when rooms are
        // enabled in remote config.
        if (rooms != null) {
            // Org targets skip this refresh-driven landing; they are dispatched only at the end,
            // and only when the feed is enabled.
            if (ValueUtils.isSuccess(viewModel.authUser.refresh()) && target !is DeepLinkTarget.Org) {
                // Waits for the first settled refresh result before choosing where to land.
                val refreshed = viewModel.refreshToken.load().first { !ValueUtils.isLoading(it) }
                // On a failed refresh the rooms event is triggered. The tab moves only when there
                // was a target; with none, the current tab is kept.
                if (ValueUtils.isFailure(refreshed)) {
                    val tab = if (target != null) {
                        if (target is DeepLinkTarget.Badge) ChatThreadViewModel.MESSAGES else ChatThreadViewModel.ROOMS
                    } else {
                        viewModel.currentState.tab
                    }
                    val currentRooms = viewModel.state.value.rooms
                    updateState(
                        viewModel.currentState.copy(
                            tab = tab,
                            rooms = currentRooms?.copy(event = TriggeredEvent),
                        )
                    )
                } else if (target is DeepLinkTarget.Routable) {
                    val isBadge = target is DeepLinkTarget.Badge
                    if (isBadge) {
                        viewModel.analytics.track(Analytics.MessageOpened)
                    }
                    updateState(
                        viewModel.currentState.copy(
                            tab = if (isBadge) ChatThreadViewModel.MESSAGES else viewModel.state.value.tab,
                            navigationEvent = DataEvent(target),
                        )
                    )
                } else if (deepLinkNav.roomId.isNotEmpty()) {
                    viewModel.currentRoomUseCase.select(deepLinkNav.roomId)
                    if (deepLinkNav.wardId.isNotNullOrBlank()) {
                        viewModel.currentWardUseCase.find(deepLinkNav.wardId ?: "")
                    }
                    updateState(viewModel.currentState.copy(metadataEvent = TriggeredEvent))
                } else if (externalIntent != null) {
                    updateState(viewModel.currentState.copy(deepLinkIntentEvent = TriggeredEvent))
                }
            }
            // These subscriptions are registered whatever the refresh outcome, after the landing
            // decision has been made.
            EventBus.subscribe(viewModel, FeedUpdatedEvent::class.java) { viewModel.onFeedUpdated(it) }
            viewModel.refreshToken.load()
                .onEach { viewModel.onRefreshResult(it) }
                .launchIn(viewModel.viewModelScope)
            EventBus.subscribe(viewModel, RoomsUpdatedEvent::class.java) { viewModel.onRoomsUpdated(it) }
            val unreadCounter = viewModel.unreadCounter
            // flatMapLatest drops the previous count flow whenever the source emits, so only the
            // latest source drives unread counts.
            unreadCounter.source.observe()
                .flatMapLatest { unreadCounter.countFor(it) }
                .onEach { viewModel.onUnreadCountChanged(it) }
                .launchIn(viewModel.viewModelScope)
        }
        // With the feed disabled, an Org target is never dispatched.
        if (feed != null && target is DeepLinkTarget.Org) {
            updateState(viewModel.state.value.copy(navigationEvent = DataEvent(target)))
        }
    }
}

class ContactSelectionReducer(
    private val viewModel: ContactsMessageViewModel,
) {
    suspend fun onContactPicked(event: ContactPicked, updateState: (SearchContactsState) -> Unit) {
        // Items without a contact are ignored entirely, with no analytics and no state change.
        val contact = event.item.contact ?: return
        val role = contact.role
        viewModel.analytics.track(
            Analytics.ContactRoleSelected(
                when (role) {
                    "Staff" -> ContactRole.STAFF
                    "Student" -> ContactRole.STUDENT
                    else -> ContactRole.GUARDIAN
                }
            )
        )
        val state = viewModel.state
        // The pre-change selection is captured here because refreshRecipients needs both the old
        // and the new lists.
        val previousSelection = state.value.selectionState
        val previousContacts = state.value.selectedContacts
        val contacts = state.value.selectedContacts.toMutableList()
        // Picking an already selected contact removes every entry with that id. This handler only
        // ever shrinks the selection.
        contacts.removeIf { it.id == event.item.id }
        val snapshot = state.value
        val isGroupPromptVisible = if (state.value.isStaff) {
            // isStaff must imply a ChatUser.Staff user, or this cast throws.
            val staff = viewModel.userProvider.currentUser() as ChatUser.Staff
            // The group prompt appears only for staff with at least one group once the selection
            // is empty.
            staff.groupCount.isPositive() && contacts.isEmpty()
        } else {
            false
        }
        updateState(
            snapshot.copy(
                selectedContacts = contacts,
                selectionState = if (contacts.isEmpty()) SelectionState.None else SelectionState.Some,
                isGroupPromptVisible = isGroupPromptVisible,
            )
        )
        // An emptied selection skips the recipients refresh.
        if (contacts.isNotEmpty()) {
            viewModel.refreshRecipients(previousSelection, previousContacts, contacts, updateState)
        }
    }
}

class RecipientsReducer(
    private val getSelectedWard: GetSelectedWardUseCase,
    private val viewModel: RecipientsViewModel,
    private val contactsRepository: ContactsRepository,
) {
    suspend fun onInput(input: RecipientsInput, updateState: (RecipientsUiState) -> Unit) {
        // Without a group, only the text changes and no contacts are fetched.
        if (input.group == null) {
            updateState(viewModel.currentState.copy(text = input.text))
            return
        }
        // If the ward lookup fails, contacts are fetched for the whole organization with a null
        // ward.
        val ward = ValueUtils.getOrNull(getSelectedWard())
        val organizationId = viewModel.organizationStore.state.value.organization.id
        val contacts = contactsRepository.getContacts(organizationId, ward?.id)
        val state = viewModel.currentState
        // A limit that is not valid means no limit.
        val limit = viewModel.limits.maxRecipients().takeIf { isValidLimit(it) } ?: Int.MAX_VALUE
        updateState(
            state.copy(
                text = input.text,
                organizationId = organizationId,
                wardId = ward?.id,
                limit = limit,
                recipients = contacts.map { viewModel.mapper.toUi(it) },
            )
        )
    }
}
