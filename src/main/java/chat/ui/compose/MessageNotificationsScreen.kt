/*
 * Builds the message notification settings page from the preferences view model's state. Each
 * change the user makes goes to the view model as an event, and switches and options only show a
 * new value once the state comes back. Update and error events surface as snackbars, and a local
 * flag decides whether the phone verification sheet is open. The delivery section edits a copy of
 * the current SMS preferences and hands the whole copy back on each pick.
 */
@file:JvmName("ChatComposeKt")
@file:JvmMultifileClass

package chat.ui.compose

import android.app.TimePickerDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import app.preferences.EmailChannelSelected
import app.preferences.EmailEnabledChange
import app.preferences.NotificationsType
import app.preferences.NotificationsPreferencesViewModel
import app.preferences.SmsChannelSelected
import app.preferences.SmsEnabledChange
import app.preferences.SmsPreferences
import com.branelor.media.settings.ui.VerifyPhoneBottomSheet
import de.palm.composestateevents.EventEffect
import kotlinx.coroutines.launch
import java.time.LocalTime
import models.DeliveryFrequency

/**
 * The message notification channels: messages by email, and for guardians while SMS messages are on, by SMS with its
 * delivery (within a daily window, or as a daily digest). SMS is turned on for a verified phone number: without one,
 * the phone verification sheet asks for it first (and turns SMS on once it is verified). [onBack] leaves the page;
 * [modifier] may be null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NavigationScreen(onBack: () -> Unit, modifier: Modifier?, viewModel: NotificationsPreferencesViewModel) {
    // Collected with the lifecycle, so the page stops collecting while it is not at least started
    // and recomposes on each new state.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    // The texts are resolved here because stringResource needs composition, while showSnackbar
    // later runs in a coroutine outside it.
    val updated = stringResource(R.string.notification_preferences_updated)
    val failed = stringResource(R.string.notification_preferences_error)
    val verifyFailed = stringResource(R.string.verify_phone_failed)
    // Plain remember, not rememberSaveable, so an open verification sheet closes again after a
    // configuration change.
    var verifyPhone by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // EventEffect runs the block once the event is raised; after it, the event is reported
    // consumed by sending EmailChannelSelected to the view model.
    EventEffect(state.showNotificationPreferencesUpdated, { viewModel.sendEvent(EmailChannelSelected) }) {
        snackbarHostState.showSnackbar(updated)
    }
    EventEffect(state.showNotificationPreferencesError, { viewModel.sendEvent(EmailChannelSelected) }) {
        snackbarHostState.showSnackbar(failed)
    }
    Scaffold(
        modifier = (modifier ?: Modifier).fillMaxSize(),
        topBar = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                Text(stringResource(R.string.message_notifications), style = MaterialTheme.typography.titleLarge)
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Column(Modifier.padding(padding).padding(horizontal = 16.dp)) {
            // The switch shows state.emailEnabled, so it flips only after the view model handles
            // EmailEnabledChange and publishes the new state.
            SwitchRow(stringResource(R.string.message_notifications_email), state.emailEnabled) {
                viewModel.sendEvent(EmailEnabledChange(it))
            }
            // The SMS switch, phone number and delivery options appear only for a guardian while
            // the SMS flag is active; anyone else sees just the email switch.
            if (state.isGuardian && state.isFlagSmsMessagesActive) {
                SwitchRow(stringResource(R.string.message_notifications_sms), state.smsEnabled) {
                    // Turning SMS on with an empty phoneNumberVerifiedAt opens the verification
                    // sheet instead of sending; turning it off, or on with a verification time
                    // set, sends SmsEnabledChange straight away.
                    if (it && state.phoneNumberVerifiedAt.isEmpty()) verifyPhone = true else viewModel.sendEvent(SmsEnabledChange(it))
                }
                Text(state.phoneNumber, style = MaterialTheme.typography.bodySmall)
                if (state.smsEnabled) {
                    SmsDelivery(state.smsPreferences, state.showSmsStartTimeError) { viewModel.sendEvent(SmsChannelSelected(it)) }
                }
            }
        }
        // On success or close the sheet is only hidden here; on error a snackbar is launched from
        // the remembered scope, since the callback runs outside composition, and the sheet stays
        // open.
        if (verifyPhone) {
            VerifyPhoneBottomSheet(
                NotificationsType.MESSAGES, state.phoneNumber,
                onSuccess = { verifyPhone = false },
                onError = { scope.launch { snackbarHostState.showSnackbar(verifyFailed) } },
                onClose = { verifyPhone = false },
                viewModel = hiltViewModel(),
            )
        }
    }
}

@Composable
private fun SwitchRow(title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // The whole row is the toggle target with the Switch role, and the Switch itself takes no
    // click handler, so a tap anywhere reports the flipped value once.
    Row(
        Modifier.fillMaxWidth().toggleable(checked, role = Role.Switch, onValueChange = onCheckedChange).padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = null)
    }
}

/** The SMS delivery; with none saved yet it shows the window of 8:00 to 19:00. */
@Composable
private fun SmsDelivery(preferences: SmsPreferences?, showStartTimeError: Boolean, onSelected: (SmsPreferences) -> Unit) {
    // The default is not saved by itself: it only becomes preferences once the user picks
    // something, as each pick copies from it, e.g. choosing daily digest sends (DAILY_DIGEST,
    // 08:00, 19:00).
    val current = preferences ?: SmsPreferences(DeliveryFrequency.CUSTOM_HOURS, LocalTime.of(8, 0), LocalTime.of(19, 0))
    val context = LocalContext.current
    // Opens the platform time picker at the given time in 24-hour mode; the picked hour and minute
    // become a LocalTime with zero seconds.
    val pickTime = { time: LocalTime, onPicked: (LocalTime) -> Unit ->
        TimePickerDialog(context, { _, hour, minute -> onPicked(LocalTime.of(hour, minute)) }, time.hour, time.minute, true).show()
    }
    Text(stringResource(R.string.sms_delivery), Modifier.padding(top = 16.dp), style = MaterialTheme.typography.titleSmall)
    // Each option's row and its radio button send the same copy, with only the frequency changed
    // and both times kept.
    listOf(
        DeliveryFrequency.CUSTOM_HOURS to R.string.sms_delivery_custom_hours,
        DeliveryFrequency.DAILY_DIGEST to R.string.sms_delivery_daily_digest,
    ).forEach { (frequency, label) ->
        Row(
            Modifier.fillMaxWidth().clickable { onSelected(current.copy(deliveryFrequency = frequency)) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(selected = current.deliveryFrequency == frequency, onClick = { onSelected(current.copy(deliveryFrequency = frequency)) })
            Text(stringResource(label))
        }
    }
    // The start and end times are shown and editable only for the daily window; LocalTime.toString
    // renders them as, for example, 08:00.
    if (current.deliveryFrequency == DeliveryFrequency.CUSTOM_HOURS) {
        // Picking 09:30 here sends (CUSTOM_HOURS, 09:30, 19:00): only the start changes.
        Text(
            stringResource(R.string.sms_delivery_start, current.deliveryStartTime.toString()),
            Modifier.fillMaxWidth().clickable { pickTime(current.deliveryStartTime) { onSelected(current.copy(deliveryStartTime = it)) } }
                .padding(vertical = 8.dp),
        )
        Text(
            stringResource(R.string.sms_delivery_end, current.deliveryEndTime.toString()),
            Modifier.fillMaxWidth().clickable { pickTime(current.deliveryEndTime) { onSelected(current.copy(deliveryEndTime = it)) } }
                .padding(vertical = 8.dp),
        )
        // The error comes from the state's showSmsStartTimeError flag; this screen does not
        // compare the two times itself.
        if (showStartTimeError) {
            Text(stringResource(R.string.sms_delivery_start_error), color = MaterialTheme.colorScheme.error)
        }
    }
}
