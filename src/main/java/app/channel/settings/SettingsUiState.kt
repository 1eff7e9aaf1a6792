package app.channel.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.settings.orFalse
import app.translation.SetAutoTranslateUseCase
import com.branelor.app.R

/**
 * The thread settings card's state (SettingsCardContent), read from the page's [ChannelOptionsState]: the
 * auto-translation switch ([enabled]), the translation language's section ([selectionVisible]; [connected] once a
 * language is chosen, [connectedName] its name, [status] the choice's state), the primary action (hide or unhide the
 * thread) and the secondary one (archive or unarchive it, for whoever may).
 */
data class SettingsUiState(
    val enabled: Boolean,
    val selectionVisible: Boolean,
    val connected: Boolean,
    val connectedName: String,
    val status: Int,
    val primaryActionVisible: Boolean,
    val primaryAction: ResourcePair,
    val secondaryActionVisible: Boolean,
    val secondaryAction: ResourcePair,
) {
    /**
     * The card of [state]. The language section stays hidden: the page's constants offer no language to choose
     * from (ConstantsHolder holds none).
     */
    constructor(state: ChannelOptionsState) : this(
        enabled = state.channel.extraData[SetAutoTranslateUseCase.AUTO_TRANSLATION] == true,
        selectionVisible = false,
        connected = state.language.isNotEmpty(),
        connectedName = state.language,
        status = 0,
        primaryActionVisible = true,
        primaryAction = state.hideResIds,
        secondaryActionVisible = state.canUserArchiveThread,
        secondaryAction = state.confirmHideResIds,
    )
}

/** An action's confirmation text and its confirm button's label, as the card's dialogs name them. */
val ResourcePair.dialogMessage: Int get() = confirmation
val ResourcePair.confirmLabel: Int get() = button

/** The auto-translation switch: turns it on or off where it is not so already. */
fun ChannelOptionsViewModel.setEnabled(enabled: Boolean) {
    if (enabled != SettingsUiState(state.value).enabled) sendEvent(ToggleAutoTranslate)
}

/** Manage the chosen language: its menu opens again. */
fun ChannelOptionsViewModel.onManageClicked() {
    setState { copy(isLanguageMenuExpanded = true) }
}

/** The language [title] of [items] confirmed: it is the thread's translation language. */
fun ChannelOptionsViewModel.confirmSelection(items: List<*>, title: String) {
    setState { copy(language = title, selectedIndex = items.indexOf(title), isLanguageMenuExpanded = false) }
}

/** The language picked is not confirmed: the menu closes and the language stays. */
fun ChannelOptionsViewModel.cancelSelection() {
    setState { copy(isLanguageMenuExpanded = false) }
}

/** Before the primary action's confirmation: the page's state is built again from its channel (ChannelEventAction's 2). */
fun ChannelOptionsViewModel.onPrimaryActionClicked(uiState: SettingsUiState) {
    sendEvent(LegacyTransition(0))
}

/** The primary action confirmed: a hidden thread is shown again, else it is hidden. */
fun ChannelOptionsViewModel.confirmPrimaryAction() {
    sendEvent(if (state.value.channel.hidden.orFalse()) ChannelOptionsEvent.UnhideChannel else ContentSlot)
}

/** The secondary action confirmed: the thread is archived (or unarchived). */
fun ChannelOptionsViewModel.confirmSecondaryAction() {
    sendEvent(Push)
}

@Composable
internal fun ManageButtonLabel() {
    Text(stringResource(R.string.thread_settings_manage))
}

@Composable
internal fun PrimaryActionLabel(uiState: MutableState<SettingsUiState>) {
    Text(stringResource(uiState.value.primaryAction.confirmLabel))
}

@Composable
internal fun SecondaryActionLabel(uiState: MutableState<SettingsUiState>) {
    Text(stringResource(uiState.value.secondaryAction.confirmLabel))
}

/**
 * The language menu: the chosen one ([title]) and, while [expandedState] is set, [items]; one picked is the selected
 * index (ChannelOptionIndex's work) and its confirmation opens ([errorVisible]).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExposedDropdownMenuBoxScope.SelectionMenu(
    title: String,
    expandedState: MutableState<Boolean>,
    items: List<*>,
    callbacks: ChannelOptionsViewModel,
    errorVisible: MutableState<Boolean>,
) {
    OutlinedTextField(value = title, onValueChange = {}, readOnly = true, modifier = Modifier.menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable).fillMaxWidth())
    DropdownMenu(expanded = expandedState.value, onDismissRequest = { expandedState.value = false }) {
        items.forEach { item ->
            DropdownMenuItem(
                text = { Text(item.toString()) },
                onClick = {
                    callbacks.setState { copy(selectedIndex = items.indexOf(item)) }
                    expandedState.value = false
                    errorVisible.value = true
                },
            )
        }
    }
}
