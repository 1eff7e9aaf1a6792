package app.channel.settings

import app.ui.ConstantsHolder
import com.branelor.global.messages.provider.domain.models.ChatUser
import io.getstream.chat.android.models.Channel

/**
 * The thread settings page's state, in the order ChannelOptionsViewModel.createInitialState gives it: the hide and
 * confirm-hide texts (title, description, button, confirmation), the channel as the chat client gives it, whether the
 * mute and leave rows show, whether the user may archive the thread, then the language choice of the page.
 */
data class ChannelOptionsState(
    val hideResIds: ResourcePair,
    val confirmHideResIds: ResourcePair,
    val channel: Channel,
    val isMuted: Boolean,
    val isShowingLeave: Boolean,
    val canUserArchiveThread: Boolean,
    val language: String,
    val selectedIndex: Int,
    val isLanguageMenuExpanded: Boolean,
    val constants: ConstantsHolder,
    val isLoading: Boolean,
    val currentUser: ChatUser?,
)

/** The thread settings page's events. */
sealed interface ChannelOptionsEvent {
    /** Show a thread the user hid again. */
    data object UnhideChannel : ChannelOptionsEvent
}

/** Archive the thread. */
data object Push : ChannelOptionsEvent

/** Hide the thread. */
data object ContentSlot : ChannelOptionsEvent

data object MuteChannel : ChannelOptionsEvent

data object UnmuteChannel : ChannelOptionsEvent

/** Build the page's state again from the channel it holds. */
data class LegacyTransition(val from: Int) : ChannelOptionsEvent

data object ToggleAutoTranslate : ChannelOptionsEvent

data object LoadCurrentUser : ChannelOptionsEvent
