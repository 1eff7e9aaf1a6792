package settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import app.channel.settings.ChannelEventAction
import app.channel.settings.ChannelOptionsEvent
import app.channel.settings.ChannelOptionsState
import app.channel.settings.ChannelOptionsViewModel
import app.channel.settings.MuteChannel
import app.channel.settings.ResourcePair
import app.channel.settings.ToggleAutoTranslate
import app.channel.settings.UnmuteChannel
import app.settings.orFalse
import app.translation.SetAutoTranslateUseCase
import com.branelor.app.R
import com.branelor.global.messages.ui.threadsettings.ThreadSettingsFragment
import com.google.android.gms.internal.measurement.x1_2
import theme.AppTheme

/**
 * The thread settings page's content: kind 0 is the page of the channel that the fragment's "channel_id" argument
 * names, on the fragment's ChannelOptionsViewModel; any other kind wraps kind 0 in the app's theme.
 */
class ChannelSettingsContent(private val fragment: ThreadSettingsFragment, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = { if (kind == 0) ChannelSettingsPage(fragment) else AppTheme { ChannelSettingsPage(fragment) } }
        // A composable lambda runs as a Function2 of the composer and its change flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}

/**
 * Mute (while the thread is not archived), auto-translate, hide (or unhide) and, for whoever may, archive: hide and
 * archive each after a confirmation.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ChannelSettingsPage(fragment: ThreadSettingsFragment) {
    val viewModel = remember { ViewModelProvider(fragment)[ChannelOptionsViewModel::class.java] }
    val state by viewModel.state.collectAsState()
    val stateHolder = remember { mutableStateOf(state) }
    stateHolder.value = state
    val showHideDialog = remember { mutableStateOf(false) }
    val showArchiveDialog = remember { mutableStateOf(false) }
    Column {
        TopAppBar(
            title = { Text(stringResource(R.string.thread_settings)) },
            navigationIcon = { TextButton(onClick = { x1_2.l(fragment).f() }) { Text("<") } },
        )
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            if (state.isMuted) {
                val muted = state.channel.membership?.notificationsMuted.orFalse()
                SwitchRow(stringResource(R.string.thread_settings_mute), muted) {
                    viewModel.sendEvent(if (muted) UnmuteChannel else MuteChannel)
                }
            }
            SwitchRow(
                stringResource(R.string.thread_settings_auto_translate),
                state.channel.extraData[SetAutoTranslateUseCase.AUTO_TRANSLATION] == true,
            ) { viewModel.sendEvent(ToggleAutoTranslate) }
            Section(state.hideResIds) { HideClickAction(viewModel, stateHolder, showHideDialog)() }
            if (state.canUserArchiveThread) {
                Section(state.confirmHideResIds) { showArchiveDialog.value = true }
            }
        }
    }
    if (showHideDialog.value) ConfirmDialog(state.hideResIds, showHideDialog, ChannelEventAction(viewModel, showHideDialog, 1))
    if (showArchiveDialog.value) ConfirmDialog(state.confirmHideResIds, showArchiveDialog, ChannelEventAction(viewModel, showArchiveDialog, 0))
}

@Composable
private fun SwitchRow(label: String, checked: Boolean, onToggle: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable { onToggle() }.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = { onToggle() })
    }
}

/** A setting's title, description and button, where its texts are there. */
@Composable
private fun Section(texts: ResourcePair, onClick: () -> Unit) {
    if (!texts.isValid()) return
    Text(stringResource(texts.title), Modifier.padding(top = 16.dp))
    Text(stringResource(texts.description))
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) { Text(stringResource(texts.button)) }
}

@Composable
private fun ConfirmDialog(texts: ResourcePair, shown: MutableState<Boolean>, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = { shown.value = false },
        confirmButton = { TextButton(onClick = { onConfirm() }) { Text(stringResource(texts.button)) } },
        dismissButton = { TextButton(onClick = { shown.value = false }) { Text(stringResource(2132017570)) } },
        title = { Text(stringResource(texts.title)) },
        text = { Text(stringResource(texts.confirmation)) },
    )
}

/**
 * The hide button (ThreadInfoAction's kind 1, moved here): a hidden thread is shown again at once; else the
 * confirmation opens.
 */
class HideClickAction : () -> Any? {
  val kind: Int
  val second: Any?
  val first: Any?
  val third: Any?

  /**
   * Kind 1 stores showDialog in second and state in third, not in parameter order.
   */
  constructor(
    viewModel: ChannelOptionsViewModel,
    state: MutableState<ChannelOptionsState>,
    showDialog: MutableState<Boolean>
  ) {
    kind = 1
    first = viewModel
    third = state
    second = showDialog
  }

  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Any? = when (kind) {
    1 -> {
      // A null hidden value counts as visible, so the dialog is shown.
      if ((third as MutableState<ChannelOptionsState>).value.channel.hidden.orFalse()) {
        (first as ChannelOptionsViewModel).onEvent(ChannelOptionsEvent.UnhideChannel)
      } else {
        (second as MutableState<Boolean>).value = true
      }
      Unit
    }
    else -> Unit
  }
}
