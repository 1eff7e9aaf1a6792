package settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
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
import app.channel.settings.ChannelOptionsEvent
import app.channel.settings.ChannelOptionsState
import app.channel.settings.ChannelOptionsViewModel
import app.channel.settings.MuteChannel
import app.channel.settings.SettingsScreenContent
import app.channel.settings.SettingsUiState
import app.channel.settings.UnmuteChannel
import app.settings.orFalse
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
 * Mute (while the thread is not archived), then the first commit's settings card (SettingsScreenContent): the
 * auto-translation switch, hide (or unhide) and, for whoever may, archive, each after a confirmation. The card's
 * language menu has no languages to offer (the page's constants hold none).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ChannelSettingsPage(fragment: ThreadSettingsFragment) {
    val viewModel = remember { ViewModelProvider(fragment)[ChannelOptionsViewModel::class.java] }
    val state by viewModel.state.collectAsState()
    val uiState = remember { mutableStateOf(SettingsUiState(state)) }
    uiState.value = SettingsUiState(state)
    val expanded = remember { mutableStateOf(false) }
    LaunchedEffect(state.isLanguageMenuExpanded) { expanded.value = state.isLanguageMenuExpanded }
    val languages = emptyList<String>()
    val language = languages.getOrNull(state.selectedIndex) ?: state.language
    val showSelectionDialog = remember { mutableStateOf(false) }
    val showPrimaryDialog = remember { mutableStateOf(false) }
    val showSecondaryDialog = remember { mutableStateOf(false) }
    Column {
        TopAppBar(
            title = { Text(stringResource(R.string.thread_settings)) },
            navigationIcon = { TextButton(onClick = { x1_2.l(fragment).f() }) { Text("<") } },
        )
        if (state.isMuted) {
            val muted = state.channel.membership?.notificationsMuted.orFalse()
            Column(Modifier.padding(horizontal = 16.dp)) {
                SwitchRow(stringResource(R.string.thread_settings_mute), muted) {
                    viewModel.sendEvent(if (muted) UnmuteChannel else MuteChannel)
                }
            }
        }
        SettingsScreenContent(
            PaddingValues(0.dp), viewModel, uiState, expanded, language, languages,
            showSelectionDialog, showPrimaryDialog, showSecondaryDialog,
        )
    }
}

@Composable
private fun SwitchRow(label: String, checked: Boolean, onToggle: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable { onToggle() }.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = { onToggle() })
    }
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
