/*
 * Draws the announcement notification settings from NotificationSettingsViewModel2's state, which
 * is collected while the lifecycle is started. Each switch only reports the requested value as an
 * ItemEvent. Its shown position comes from the state, so it moves once the view model updates the
 * matching flag.
 */
package app.chatui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.preferences.AnnouncementNotificationState.NotificationItem
import app.preferences.ItemEvent
import app.preferences.NotificationItemType
import app.preferences.NotificationSettingsViewModel2
import com.branelor.app.R

/**
 * The announcement notification settings: a switch per item that the user's kind of account shows (push, and for
 * parents email instead); a change is saved through [viewModel]; [onAction] goes back.
 */
@Composable
fun ThreadSearchScreen(onAction: () -> Unit, modifier: Modifier?, viewModel: NotificationSettingsViewModel2) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // A null modifier falls back to the empty Modifier.
    Column((modifier ?: Modifier).padding(16.dp)) {
        TextButton(onClick = onAction) { Text(stringResource(R.string.settings_back)) }
        // The bar shows above the items while loading; the items stay visible.
        if (state.isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
        // Each item kind picks both the flag that sets its switch and the type it sends on change:
        // a push item reads isShowPushAnnouncements and sends AnnouncementPush.
        state.items.forEach { item ->
            val (type, checked) = when (item) {
                is NotificationItem.PushNotificationItem -> NotificationItemType.AnnouncementPush to state.isShowPushAnnouncements
                is NotificationItem.EmailNotificationItem -> NotificationItemType.EmailMessages to state.isShowEmailMessages
            }
            Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                Text(stringResource(item.title), Modifier.weight(1f))
                Switch(checked = checked, onCheckedChange = { viewModel.sendEvent(ItemEvent(type, it)) })
            }
        }
    }
}
