package app.messages.hiddenarchived

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.chatui.buildChannelFilter
import com.branelor.app.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/** Runs [content] in the composition of [composer] (a composable lambda runs as a Function2 of the composer and its flags). */
fun runComposable(composer: Any?, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer as Composer, 0)
}

/** The screen's view-model callbacks: kind 0 consumes the back event, 1 the channel event, 2 is the screen's resume. */
class ViewModelCallback(@JvmField val viewModel: ChatSheetState, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.onNavigateBackConsumed()
            1 -> viewModel.onNavigateToChannelConsumed()
            else -> viewModel.onResume()
        }
    }
}

/** The back event's action (a suspend lambda): the screen's onBack. */
class BackNavigationCallback(@JvmField val onBack: () -> Unit, completion: Any?) : (Any?) -> Any? {
    override fun invoke(continuation: Any?): Any? {
        onBack()
        return Unit
    }
}

/** The channel event's action (a suspend lambda of the channel id): the screen's channel navigation. */
class QuickContactsLambda(@JvmField val onChannelNavigation: (String) -> Unit, completion: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(channelId: Any?, continuation: Any?): Any? {
        onChannelNavigation(channelId as String)
        return Unit
    }
}

/** A filter chosen in the menu: the channel list gets the filter of the state's channel type and sort field. */
class FilterChangeCallback(@JvmField val channelListViewModel: mq.t_2?, @JvmField val state: HiddenAndArchivedUiState, @JvmField val kind: Int) :
    (ThreadFilter) -> Unit {
    override fun invoke(filter: ThreadFilter) {
        channelListViewModel!!.setFilters(buildChannelFilter(state.type, state.key, filter))
    }
}

/** Hides the filter menu. */
class HideMenuCallback(@JvmField val kind: Int, @JvmField val menuVisible: e0.c0_2<*>) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (menuVisible as e0.c0_2<Boolean>).value = false
    }
}

/**
 * The filter menu's bottom sheet: a toggle each for the hidden and the archived threads, and the buttons that apply
 * the combined [selection] (the channel list's filter and the screen's) or leave the menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
class FilterMenuContent(
    @JvmField val onDismiss: () -> Unit,
    @JvmField val onFilterSelected: (ThreadFilter) -> Unit,
    @JvmField val onFilterChange: (ThreadFilter) -> Unit,
    @JvmField val sheetState: Any,
    @JvmField val hiddenState: e0.c0_2<*>,
    @JvmField val archivedState: e0.c0_2<*>,
    @JvmField val filter: ThreadFilter,
    @JvmField val selection: Ref.ObjectRef<ThreadFilter>,
    @JvmField val coroutineScope: yu.D_2,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val sheetState = sheetState as SheetState
        @Suppress("UNCHECKED_CAST")
        val hidden = hiddenState as e0.c0_2<Boolean>
        @Suppress("UNCHECKED_CAST")
        val archived = archivedState as e0.c0_2<Boolean>
        runComposable(composer) {
            ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
                Column(Modifier.padding(16.dp)) {
                    Toggle(stringResource(R.string.hidden_archived_filter_hidden), hidden)
                    Toggle(stringResource(R.string.hidden_archived_filter_archived), archived)
                    Row(Modifier.fillMaxWidth().padding(top = 16.dp)) {
                        FilledTonalButton(onClick = onDismiss, Modifier.weight(1f)) { ActionButtonContent.FILLED_TONAL_BUTTON(this, currentComposer(), 0) }
                        Button(onClick = {
                            val chosen = selection.element
                            onFilterChange(chosen)
                            onFilterSelected(chosen)
                            coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
                        }, Modifier.weight(1f).padding(start = 8.dp)) { ActionButtonContent.BUTTON(this, currentComposer(), 0) }
                    }
                }
            }
        }
        return Unit
    }

    @Composable
    private fun Toggle(label: String, checked: e0.c0_2<Boolean>) {
        Row(Modifier.fillMaxWidth().toggleable(checked.value, role = Role.Checkbox) { checked.value = it }, verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked.value, null)
            Text(label)
        }
    }
}

/** The composer of the calling composable, as the decompiled content expects it (e0.k_2). */
@Composable
fun currentComposer(): e0.k_2 = e0.o_2.of(androidx.compose.runtime.currentComposer)
