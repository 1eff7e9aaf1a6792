/*
 * Keeps the channel options screen state and turns screen events into use case calls. The init
 * block collects the channel flow, and each emitted channel is run through computeChannelState and
 * published as the new state. Event handlers read the channel held in state.value, so until the
 * first emission they act on the default Channel() from createInitialState. LegacyTransition
 * rebuilds the state from the stored channel without fetching it again.
 */
package app.channel.settings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.util.AnalyticsLogger
import app.chatuser.ChatUserUseCase
import app.subscriptions.GetChannelUseCase
import app.threads.CanUserArchiveThreadUseCase
import app.translation.SetAutoTranslateUseCase
import app.ui.ConstantsHolder
import app.usecase.UseCase
import app.settings.orFalse
import app.viewmodel.BaseViewModel
import io.getstream.chat.android.models.Channel
import kotlinx.coroutines.launch

class ChannelOptionsViewModel(

    private val getChannelUseCase: GetChannelUseCase,
    private val canUserArchiveThreadUseCase: CanUserArchiveThreadUseCase,
    private val archiveChannelUseCase: UseCase,
    private val getMutedChannelsUseCase: UseCase,
    private val hideChannelUseCase: UseCase,
    private val muteChannelUseCase: UseCase,
    private val unmuteChannelUseCase: UseCase,
    private val savedStateHandle: SavedStateHandle,
    private val globalMessagesAnalytics: AnalyticsLogger,
    private val setAutoTranslateUseCase: SetAutoTranslateUseCase,
    private val getChatUserUseCase: ChatUserUseCase,
    private val getStreamUserUseCase: UseCase,
) : BaseViewModel<ChannelOptionsState>() {

    /**
     * Builds a copy of the current state for [channel]; the caller publishes it.
     */
    private suspend fun computeChannelState(channel: Channel): ChannelOptionsState {
        // The current state is read first so that copy keeps every field this method does not set.
        val currentState = state.value
        // Whether the user may archive depends only on the channel's member count.
        val canUserArchiveThread = canUserArchiveThreadUseCase(channel.memberCount)
        // The hide dialog texts are picked by the channel's hidden flag, and each ResourcePair
        // holds four ids.
        val hideResId = if (channel.hidden.orFalse()) (
            ResourcePair(
                2132017735,
                2132017737,
                2132017734,
                2132017736
            )
        ) else (
            ResourcePair(
                2132017617,
                2132017619,
                2132017614,
                2132017618
            )
        )

        // The confirmation texts are picked by frozen, not by hidden, so the two pairs can vary
        // separately.
        val confirmHideResId = if (channel.frozen) (
            ResourcePair(
                2132017728,
                2132017730,
                2132017727,
                2132017729,
            )
        ) else (
            ResourcePair(
                2132017560,
                2132017562,
                2132017559,
                2132017561,
            )
        )
        // isMuted and isShowingLeave are both true exactly when the channel is not frozen.
        return currentState.copy(
            hideResIds = hideResId,
            confirmHideResIds = confirmHideResId,
            channel = channel,
            isMuted = !channel.frozen,
            isShowingLeave = !channel.frozen,
            canUserArchiveThread = canUserArchiveThread
        )
    }

    init {
        // The collection runs in viewModelScope, so it ends when the view model is cleared.
        viewModelScope.launch {
            getChannelUseCase().collect { channel ->
                val newState = computeChannelState(channel)
                // Each emission replaces the channel and every field derived from it.
                setState { newState }
            }
        }

        on<Push> {
            // These handlers pass the cid of the most recently stored channel.
            archiveChannelUseCase(state.value.channel.cid)
        }

        on<ContentSlot> {
            hideChannelUseCase(state.value.channel.cid)
        }

        on<MuteChannel> {
            muteChannelUseCase(state.value.channel.cid)
        }

        on<UnmuteChannel> {
            unmuteChannelUseCase(state.value.channel.cid)
        }

        on<LegacyTransition> {
            // The state is recomputed from the channel it already holds, which refreshes the
            // derived fields and the archive permission.
            val newState = computeChannelState(state.value.channel)
            setState { newState }
        }

        on<ToggleAutoTranslate> {
            setAutoTranslateUseCase(state.value.channel.cid)
        }

        on<LoadCurrentUser> {
            // The result is not written into the state here.
            getChatUserUseCase()
        }
    }

    /**
     * Creates the initial state for [ChannelOptionsState] with default values.
     * This provides basic settings that will be updated as channel data loads.
     */
    override fun createInitialState(): ChannelOptionsState {
        // The arguments are positional: empty resource pairs, a default Channel, false flags, an
        // empty string, a zero, ConstantsHolder, true and null.
        return ChannelOptionsState(
            ResourcePair(),
            ResourcePair(),
            Channel(),
            false,
            false,
            false,
            "",
            0,
            false,
            ConstantsHolder,
            true,
            null,
        )
    }
}
