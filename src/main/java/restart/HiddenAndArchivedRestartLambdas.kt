/*
 * Holds the arguments of two composable calls so that each can be run again: invoking a lambda
 * calls its screen or content with the stored values and returns Unit.
 */
package restart

import app.messages.hiddenarchived.ChatSheetState
import app.messages.hiddenarchived.HiddenAndArchivedContent
import app.messages.hiddenarchived.HiddenAndArchivedScreen
import app.messages.hiddenarchived.HiddenAndArchivedUiState
import app.messages.hiddenarchived.ThreadFilter
import io.getstream.chat.android.models.Message

/** Recomposes the hidden & archived screen with its arguments (the caller's flags, with bit 0 set). */
class ScreenRestartLambda(
    @JvmField val onBack: () -> Unit,
    @JvmField val onSearchResultClick: (Message) -> Unit,
    @JvmField val onChannelNavigation: (String) -> Unit,
    @JvmField val modifier: r0.s_2,
    @JvmField val viewModel: ChatSheetState?,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * The first argument must be an e0.k_2, or the cast throws ClassCastException; the second
     * argument is not read.
     */
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // Bit 0 is set on the stored flags and the other bits are kept: changed 6 becomes 7, and 7
        // stays 7.
        HiddenAndArchivedScreen(onBack, onSearchResultClick, onChannelNavigation, modifier, viewModel, composer as e0.k_2, changed or 1)
        return Unit
    }
}

/** Recomposes the screen's content with its arguments (the caller's flags, with bit 0 set). */
class ContentRestartLambda(
    @JvmField val state: HiddenAndArchivedUiState,
    @JvmField val onSearchResultClick: (Message) -> Unit,
    @JvmField val onChannelNavigation: (String) -> Unit,
    @JvmField val onFilterSelected: (ThreadFilter) -> Unit,
    @JvmField val modifier: r0.p_2?,
    @JvmField val channelListViewModel: mq.t_2?,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The seven stored values go through in declaration order, so a new parameter of
        // HiddenAndArchivedContent needs its own field here.
        HiddenAndArchivedContent(
            state, onSearchResultClick, onChannelNavigation, onFilterSelected, modifier, channelListViewModel, composer as e0.k_2, changed or 1,
        )
        return Unit
    }
}
