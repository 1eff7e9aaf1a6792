package app.messages.hiddenarchived

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import de.palm.composestateevents.StateEventWithContentConsumed
import de.palm.composestateevents.StateEventWithContentTriggered
import events.DefaultCloseAction
import events.FreeProduct
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The hidden & archived screen's view model: the selected filter and the screen's events. A channel named by the
 * screen's link ("channelId") is opened once, when the screen first resumes.
 */
@HiltViewModel
class ChatSheetState @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {
    private val mutableState = MutableStateFlow(HiddenAndArchivedUiState())
    val state: StateFlow<HiddenAndArchivedUiState> = mutableState

    // The link writes a missing channel as the text "null".
    private var linkedChannelId: String? = savedStateHandle.get<String>("channelId")?.takeUnless { it == "null" }

    fun onBackClick() = mutableState.update { it.copy(navigateBackEvent = FreeProduct) }

    fun onNavigateBackConsumed() = mutableState.update { it.copy(navigateBackEvent = DefaultCloseAction) }

    fun onNavigateToChannelConsumed() = mutableState.update { it.copy(navigateToChannelEvent = StateEventWithContentConsumed) }

    fun onResume() {
        val channelId = linkedChannelId ?: return
        linkedChannelId = null
        mutableState.update { it.copy(navigateToChannelEvent = StateEventWithContentTriggered(channelId)) }
    }

    fun onFilterSelected(filter: ThreadFilter) = mutableState.update { it.copy(filter = filter) }
}
