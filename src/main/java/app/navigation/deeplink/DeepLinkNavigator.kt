/*
 * Decides where the main screen lands once remote subscriptions arrive. navigate first publishes
 * the starting tab and the rooms state. It then reads saved-state keys to build at most one push
 * target: a school target from secondaryOrgId, or a channel, thread or announcement target parsed
 * from JSON push content. When rooms are enabled and the user refresh succeeds, the refresh token
 * decides between a session-expired flag, opening the target, opening a class or opening settings.
 * School targets are published separately, and only when the feed is enabled.
 */
package app.navigation.deeplink

import android.content.Intent
import app.analytics.Analytics
import app.navigation.actions.DataEvent
import app.navigation.actions.DefaultCloseAction
import app.navigation.args.PushArgs
import app.push.PushKind
import com.branelor.app.navigation.RoomsPushNotificationContent
import com.branelor.global.messages.ui.usermetadata.UserMetadataDeepLinkNavArgs
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import events.FreeProduct
import kotlinx.coroutines.flow.first
import main.MainTab
import notifications.AnnouncementNotification
import notifications.ChannelNotification
import notifications.PushMessage
import notifications.PushNotification
import notifications.SchoolNotification
import notifications.ThreadNotification
import results.ResultSuccess

/**
 * Lands the main screen when the subscriptions arrive: the first tab, and the push, class or deep link that
 * opened the app (read from [MainViewModel.savedStateHandle]).
 */
internal class DeepLinkNavigator(
    private val viewModel: MainViewModel,
) {
    /**
     * Every screen change goes through updateState with a copy of the view model's state, so
     * fields not named in a copy keep their current values.
     */
    suspend fun navigate(content: OnSubscriptionsReceived, updateState: (MainScreenState) -> Unit) {
        val remoteConfig = content.subscriptions
        val feed = remoteConfig.feed?.takeIf { it.enabled }
        val rooms = if (remoteConfig.rooms?.enabled == true) {
            // Rooms state is created only when remote config enables rooms, and the null or
            // non-null result gates all room handling further down.
            Rooms(null, ConstantsHolder(0), DefaultCloseAction.Consumed)
        } else {
            null
        }
        // FEED is chosen whenever the feed is enabled, otherwise ROOMS, even if rooms are disabled
        // too.
        val initialTab = if (feed != null) MainTab.FEED else MainTab.ROOMS
        updateState(
            viewModel.currentState.copy(
                activeTab = initialTab,
                rooms = rooms,
            )
        )
        val handle = viewModel.savedStateHandle
        // Each key is read only when present in the saved state, so missing keys give null.
        val secondaryOrgId = if (handle.contains("secondaryOrgId")) handle.get<String>("secondaryOrgId") else null
        val pushContent = if (handle.contains("content")) handle.get<String>("content") else null
        val pushContentType = if (handle.contains("contentType")) handle.get<String>("contentType") else null
        val deepLink = PushArgs(secondaryOrgId, pushContent, pushContentType)
        // secondaryOrgId wins over push content: "42" gives SchoolNotification(42), while "abc"
        // gives no target and the push content is then ignored.
        val target: PushNotification? = if (secondaryOrgId != null) {
            secondaryOrgId.toLongOrNull()?.let { SchoolNotification(it) }
        } else if (pushContent != null) {
            val notification = try {
                // A malformed payload that throws JsonSyntaxException yields no target rather than
                // failing navigation.
                Gson().fromJson(pushContent, RoomsPushNotificationContent::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
            val type = deepLink.contentType
            if (notification != null && type != null) {
                // The push kind is the first entry whose types contain the content type; an
                // unknown type matches none and gives no target.
                when (PushKind.entries.firstOrNull { it.types.contains(type) }) {
                    PushKind.QUERY -> notification.streamId?.let { AnnouncementNotification(it) }
                    PushKind.MESSAGES, PushKind.RESPOND_CHANGE -> {
                        val messageId = notification.messageId
                        val channelId = notification.channelId
                        // A message reference needs both channelId and messageId; if either is
                        // missing, there is no target.
                        val ref = if (messageId != null && channelId != null) PushMessage(channelId, messageId) else null
                        ref?.let { ChannelNotification(it) }
                    }
                    PushKind.RESPONSES -> {
                        val parentMessageId = notification.parentMessageId
                        // A thread target also needs the parent message id, otherwise it is
                        // dropped.
                        if (parentMessageId == null) {
                            null
                        } else {
                            val messageId = notification.messageId
                            val channelId = notification.channelId
                            val ref = if (messageId != null && channelId != null) PushMessage(channelId, messageId) else null
                            ref?.let { ThreadNotification(it, parentMessageId) }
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
        // Message pushes (channel and thread) are the badge targets, opened on the messages tab.
        val isBadge = target is ChannelNotification || target is ThreadNotification
        if (isBadge) {
            viewModel.analytics.track(Analytics.BadgeOpened)
        }
        // Unlike the keys above, these are read without a contains check; a missing roomId becomes
        // empty, which later skips class navigation.
        val roomId = handle.get<String>("roomId")
        val wardId = handle.get<String>("wardId")
        val deepLinkNav = UserMetadataDeepLinkNavArgs(
            roomId = roomId.orEmpty(),
            wardId = wardId,
        )
        // Only the presence of this navigation-library deep link intent is used, as the last
        // fallback to open settings.
        val externalIntent = handle.get<Intent>("android-support-nav:controller:deepLinkIntent")
        // All room-related work runs only when rooms are enabled in remote config.
        if (rooms != null) {
            // School targets never go through this branch; they are handled only at the end, and
            // only when the feed is enabled.
            if (viewModel.getAuthUser.refresh() is ResultSuccess && target !is SchoolNotification) {
                // Reads the refresh token before choosing where to land.
                val refreshed = viewModel.refreshToken.load().first()
                // Without a refresh token the rooms event is triggered. The tab moves only when there
                // was a target; with none, the current tab is kept.
                if (refreshed == null) {
                    val tab = if (target != null) {
                        // Example: a thread push with no refresh token moves to MESSAGES and
                        // raises the session-expired flag.
                        if (isBadge) MainTab.MESSAGES else MainTab.ROOMS
                    } else {
                        viewModel.currentState.activeTab
                    }
                    // Copying the existing rooms keeps their fields and sets only the flag; if
                    // rooms are absent from the state, they stay null.
                    val currentRooms = viewModel.state.value.rooms
                    updateState(
                        viewModel.currentState.copy(
                            activeTab = tab,
                            rooms = currentRooms?.copy(showSessionExpiredError = FreeProduct),
                        )
                    )
                } else if (target != null) {
                    // Message pushes are tracked a second time here, so an opened message records
                    // both the badge and the message event.
                    if (isBadge) {
                        viewModel.analytics.track(Analytics.MessageOpened)
                    }
                    updateState(
                        viewModel.currentState.copy(
                            activeTab = if (isBadge) MainTab.MESSAGES else viewModel.state.value.activeTab,
                            navigatePushNotification = DataEvent(target),
                        )
                    )
                } else if (deepLinkNav.roomId.isNotEmpty()) {
                    viewModel.setCurrentClassUseCase(deepLinkNav.roomId)
                    // The ward is set only after the class, and only when a non-blank wardId was
                    // supplied.
                    if (!deepLinkNav.wardId.isNullOrBlank()) {
                        viewModel.setCurrentWardUseCase(deepLinkNav.wardId ?: "")
                    }
                    updateState(viewModel.currentState.copy(navigateToClassDetail = FreeProduct))
                } else if (externalIntent != null) {
                    updateState(viewModel.currentState.copy(navigateToSettings = FreeProduct))
                }
            }
            // The user, refresh-token and badge updates are subscribed in MainViewModel's init (its
            // OnAuthUserReceived, OnRefreshTokenReceived and OnBadgesUpdate handlers and the badges flow).
        }
        // This runs whether or not rooms are enabled, so a school push with the feed disabled
        // opens nothing.
        if (feed != null && target is SchoolNotification) {
            updateState(viewModel.state.value.copy(navigatePushNotification = DataEvent(target)))
        }
    }
}
