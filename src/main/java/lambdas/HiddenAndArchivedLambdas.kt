/*
 * Three function objects for the hidden & archived screen, each holding inputs fixed at
 * construction. TopBarLambda and ScreenContentLambda wrap their Compose content in runComposable
 * with the passed composer and return Unit. ScreenContentLambda reads the UI state's current value
 * on each call. SearchQueryLambda forwards a typed query first to the saved query state and then
 * to the channel list view model.
 */
package lambdas

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.messages.hiddenarchived.ChatSheetState
import app.messages.hiddenarchived.HiddenAndArchivedContent
import app.messages.hiddenarchived.HiddenAndArchivedUiState
import app.messages.hiddenarchived.currentComposer
import app.messages.hiddenarchived.runComposable
import com.branelor.app.R
import io.getstream.chat.android.models.Message

/** The hidden & archived screen's top bar: its title, and back (the view model's back event). */
@OptIn(ExperimentalMaterial3Api::class)
class TopBarLambda(@JvmField val viewModel: ChatSheetState, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        runComposable(composer) {
            TopAppBar(
                title = { Text(stringResource(R.string.hidden_and_archived)) },
                navigationIcon = {
                    IconButton(onClick = viewModel::onBackClick) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back))
                    }
                },
            )
        }
        return Unit
    }
}

/** The screen's content in a column inside the scaffold's padding: the search, the filter chip and the channel list of the state. */
class ScreenContentLambda(
    @JvmField val onSearchResultClick: (Message) -> Unit,
    @JvmField val onChannelNavigation: (String) -> Unit,
    @JvmField val viewModel: ChatSheetState,
    @JvmField val uiState: State<*>,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? {
        runComposable(composer) {
            // padding arrives untyped and must be a PaddingValues, or the cast throws
            // ClassCastException. The same padded modifier goes both to Column and, through
            // r0.p_2, into HiddenAndArchivedContent.
            val modifier = Modifier.padding(padding as PaddingValues)
            Column(modifier) {
                // uiState.value is read here, at composition, and cast to
                // HiddenAndArchivedUiState, so a state holding any other type throws.
                HiddenAndArchivedContent(
                    uiState.value as HiddenAndArchivedUiState, onSearchResultClick, onChannelNavigation, viewModel::onFilterSelected,
                    r0.p_2(modifier), null, currentComposer(), 0,
                )
            }
        }
        return Unit
    }
}

/** A typed search: the saved query and the channel list's search. */
class SearchQueryLambda(
    @JvmField val channelListViewModel: mq.t_2?,
    @JvmField val state: HiddenAndArchivedUiState,
    @JvmField val searchQuery: e0.c0_2<*>,
    @JvmField val kind: Int,
) : (String) -> Unit {
    override fun invoke(query: String) {
        @Suppress("UNCHECKED_CAST")
        (searchQuery as e0.c0_2<String>).value = query
        // The query is stored before this call, so when channelListViewModel is null the !! throws
        // with the saved query already updated.
        channelListViewModel!!.setSearchQuery(query)
    }
}
