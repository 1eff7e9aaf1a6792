/*
 * Draws a channel settings screen: a scrolling column with one card holding an enable switch, a
 * selection section and optional primary and secondary action sections, followed by up to three
 * confirmation dialogs. All state comes from MutableState holders owned by the caller. Buttons and
 * the selection menu inside the card set the visibility flags, and the outer function reads those
 * flags when it recomposes to decide which dialogs to show. Each dialog clears its own flag before
 * it calls the view model, so it closes whichever way it is answered.
 */
package app.channel.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import brand.BrandColors
import dialogs.ConfirmationDialog
import theme.Palette
import typography.AppTypography

// ───── Surface content ───────────────────────────────────────────────────────

@Composable
internal fun SettingsScreenContent(
    padding: PaddingValues,
    callbacks: ChannelOptionsViewModel,
    uiState: MutableState<SettingsUiState>,
    expandedState: MutableState<Boolean>,
    title: String,
    items: List<*>,
    errorVisible: MutableState<Boolean>,
    primaryVisible: MutableState<Boolean>,
    footerVisible: MutableState<Boolean>,
) {
    // Padding comes before verticalScroll, so the insets stay fixed while the content scrolls. The
    // scroll state is remembered, so the position survives recomposition.
    Column(
        Modifier
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
    ) {
        // CardColors takes container, content, disabled container and disabled content colours in
        // that order, so the card is white with black content whether or not it is enabled.
        Card(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            colors = CardColors(Color.White, Color.Black, Color.White, Color.Black),
            elevation = CardDefaults.cardElevation(),
        ) {
            // The card body gets the same state holders, so a click inside the card flips a flag
            // that this function reads to show a dialog.
            SettingsCardContent(
                callbacks,
                uiState,
                expandedState,
                title,
                items,
                errorVisible,
                primaryVisible,
                footerVisible,
            )
        }

        // The dialog shows only while both the flag and the action's isValid() are true.
        if (footerVisible.value && uiState.value.secondaryAction.isValid()) {
            val dialogTitle = stringResource(uiState.value.secondaryAction.title)
            val dialogMessage = stringResource(uiState.value.secondaryAction.dialogMessage)
            val confirmText = stringResource(uiState.value.secondaryAction.confirmLabel)
            // Every dialog here uses this same resource for its dismiss label.
            val dismissText = stringResource(2132017570)
            // Only the secondary dialog passes its own confirm colours, the danger palette. The
            // primary and error dialogs leave them to ConfirmationDialog's default.
            val confirmColors = ButtonDefaults.buttonColors(
                containerColor = Palette.Danger,
                contentColor = Palette.OnDanger,
                disabledContainerColor = Palette.Muted,
                disabledContentColor = Palette.Neutral,
            )
            // All three ways of closing clear footerVisible. Only confirming also calls
            // confirmSecondaryAction, and the flag is cleared first.
            ConfirmationDialog(
                confirmText = confirmText,
                dismissText = dismissText,
                onDismissRequest = { footerVisible.value = false },
                onConfirm = {
                    footerVisible.value = false
                    callbacks.confirmSecondaryAction()
                },
                onDismiss = { footerVisible.value = false },
                title = dialogTitle,
                text = dialogMessage,
                confirmColors = confirmColors,
            )
        }

        // primaryVisible is set by the card's primary button, after onPrimaryActionClicked has
        // already run with the current state.
        if (primaryVisible.value && uiState.value.primaryAction.isValid()) {
            val dialogTitle = stringResource(uiState.value.primaryAction.title)
            val dialogMessage = stringResource(uiState.value.primaryAction.dialogMessage)
            val confirmText = stringResource(uiState.value.primaryAction.confirmLabel)
            val dismissText = stringResource(2132017570)
            ConfirmationDialog(
                confirmText = confirmText,
                dismissText = dismissText,
                onDismissRequest = { primaryVisible.value = false },
                onConfirm = {
                    primaryVisible.value = false
                    callbacks.confirmPrimaryAction()
                },
                onDismiss = { primaryVisible.value = false },
                title = dialogTitle,
                text = dialogMessage,
            )
        }

        // Unlike the two action dialogs, this one has no isValid() guard and depends only on its
        // flag. errorVisible is handed to SelectionMenu along with items and title.
        if (errorVisible.value) {
            val dialogTitle = stringResource(2132017649)
            // Status 5 has its own message; otherwise the message names the current selection.
            val dialogMessage = if (uiState.value.status == 5) {
                stringResource(2132017650)
            } else {
                // The message is filled in with title, so it names the selection the dialog is
                // asking about.
                stringResource(2132017647, title)
            }
            // The confirm label uses the same resource as the dialog title and the section heading
            // in the card.
            val confirmText = stringResource(2132017649)
            val dismissText = stringResource(2132017570)
            // Dismissing and dismiss-requests both clear the flag and call cancelSelection.
            // Confirming calls confirmSelection with the same items and title that were given to
            // SelectionMenu.
            ConfirmationDialog(
                confirmText = confirmText,
                dismissText = dismissText,
                onDismissRequest = {
                    errorVisible.value = false
                    callbacks.cancelSelection()
                },
                onConfirm = {
                    errorVisible.value = false
                    callbacks.confirmSelection(items, title)
                },
                onDismiss = {
                    errorVisible.value = false
                    callbacks.cancelSelection()
                },
                title = dialogTitle,
                text = dialogMessage,
            )
        }
    }
}

/**
 * The opt-in is needed because ExposedDropdownMenuBox is an experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ColumnScope.SettingsCardContent(
    callbacks: ChannelOptionsViewModel,
    uiState: MutableState<SettingsUiState>,
    expandedState: MutableState<Boolean>,
    title: String,
    items: List<*>,
    errorVisible: MutableState<Boolean>,
    primaryVisible: MutableState<Boolean>,
    footerVisible: MutableState<Boolean>,
) {
    // With weights 3 and 1, the text column gets three quarters of the row width left after
    // padding and the switch gets one quarter.
    Row(Modifier.padding(16.dp)) {
        Column(
            Modifier
                .padding(end = 10.dp)
                .weight(3f)
        ) {
            Text(stringResource(2132017565), color = Palette.TextPrimary, style = AppTypography.Title)
            Text(stringResource(2132017566), color = Palette.TextSecondary, style = AppTypography.Body)
        }
        // The switch shows uiState.enabled and only forwards changes to setEnabled. It moves only
        // once the view model updates uiState. scale(0.7f) shrinks only how it is drawn, not the
        // space the weight gives it.
        Switch(
            checked = uiState.value.enabled,
            onCheckedChange = { callbacks.setEnabled(it) },
            modifier = Modifier
                .scale(0.7f, 0.7f)
                .weight(1f),
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = BrandColors.Accent,
                checkedBorderColor = BrandColors.Accent,
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = Palette.Neutral,
                uncheckedBorderColor = Palette.Neutral,
            ),
        )
    }

    Column(Modifier.padding(16.dp)) {
        if (uiState.value.selectionVisible) {
            Text(stringResource(2132017649), color = Palette.TextPrimary, style = AppTypography.Title)
            // There are three cases. Connected with a non-empty name gives a message formatted
            // with that name. Connected with an empty name ("") gives a fixed message. Not
            // connected gives another fixed message.
            val status = if (uiState.value.connected) {
                if (uiState.value.connectedName.length > 0) {
                    stringResource(2132017654, uiState.value.connectedName)
                } else {
                    stringResource(2132017653)
                }
            } else {
                stringResource(2132017651)
            }
            Text(status, color = Palette.TextSecondary, style = AppTypography.Body)
            // A connected state shows a manage button. Otherwise the dropdown for choosing a
            // selection appears.
            if (uiState.value.connected) {
                Button(
                    onClick = { callbacks.onManageClicked() },
                    modifier = Modifier
                        .padding(top = 24.dp, bottom = 24.dp)
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = BrandColors.Accent.copy(alpha = 0.1f),
                        contentColor = BrandColors.Accent,
                        disabledContainerColor = Palette.Muted,
                        disabledContentColor = Palette.Neutral,
                    ),
                ) {
                    ManageButtonLabel()
                }
            } else {
                // The menu's open state is controlled from outside. onExpandedChange writes back
                // to expandedState, and SelectionMenu gets the same holder so it can close the
                // menu.
                ExposedDropdownMenuBox(
                    expanded = expandedState.value,
                    onExpandedChange = { expandedState.value = it },
                    modifier = Modifier.padding(top = 8.dp, bottom = 32.dp),
                ) {
                    SelectionMenu(title, expandedState, items, callbacks, errorVisible)
                }
            }
        }

        // The section shows only when the state marks it visible and the action is valid. These
        // are the same validity checks that guard its dialog.
        if (uiState.value.primaryActionVisible && uiState.value.primaryAction.isValid()) {
            Text(
                stringResource(uiState.value.primaryAction.title),
                color = Palette.TextPrimary,
                style = AppTypography.Title,
            )
            Text(
                stringResource(uiState.value.primaryAction.description),
                color = Palette.TextSecondary,
                style = AppTypography.Body,
            )
            // The click first passes the current uiState value to onPrimaryActionClicked and then
            // raises primaryVisible. The dialog appears on the next recomposition of
            // SettingsScreenContent.
            Button(
                onClick = {
                    callbacks.onPrimaryActionClicked(uiState.value)
                    primaryVisible.value = true
                },
                modifier = Modifier
                    .padding(top = 24.dp, bottom = 24.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = BrandColors.Accent.copy(alpha = 0.1f),
                    contentColor = BrandColors.Accent,
                    disabledContainerColor = Palette.Muted,
                    disabledContentColor = Palette.Neutral,
                ),
            ) {
                // The label gets the whole state holder, so it recomposes whenever uiState
                // changes.
                PrimaryActionLabel(uiState)
            }
        }

        // Unlike the primary button, this section makes no view-model call on click.
        // confirmSecondaryAction runs only from the dialog's confirm.
        if (uiState.value.secondaryActionVisible && uiState.value.secondaryAction.isValid()) {
            Text(
                stringResource(uiState.value.secondaryAction.title),
                color = Palette.TextPrimary,
                style = AppTypography.Title,
            )
            Text(
                stringResource(uiState.value.secondaryAction.description),
                color = Palette.TextSecondary,
                style = AppTypography.Body,
            )
            // The bottom padding is 8.dp here instead of the 24.dp the other buttons use, so the
            // last section sits closer to the card's edge.
            Button(
                // Opens the confirmation dialog for the secondary action.
                onClick = { footerVisible.value = true },
                modifier = Modifier
                    .padding(top = 24.dp, bottom = 8.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Palette.DangerContainer,
                    contentColor = Palette.Danger,
                    disabledContainerColor = Palette.Muted,
                    disabledContentColor = Palette.Neutral,
                ),
            ) {
                // The label reads uiState the same way PrimaryActionLabel does.
                SecondaryActionLabel(uiState)
            }
        }
    }
}
