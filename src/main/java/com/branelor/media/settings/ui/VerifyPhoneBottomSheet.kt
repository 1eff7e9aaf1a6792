/*
 * Shows a modal bottom sheet where the user confirms an existing phone number or types a new one,
 * asks for a verification code, and then enters that code. VerifyPhoneBottomSheet collects
 * VerifyState from ContactInfoViewModel and passes it down to VerifyPhoneForm. VerifyPhoneForm
 * renders either the phone step or the code step, depending on isVerifyViewVisible. Every user
 * action goes back up as a VerifyEvent through onEvent, so the form keeps no input state of its
 * own beyond focus handling. One-shot error and success events in the state become the onError and
 * onSuccess callbacks and are then reported back as consumed.
 */
package com.branelor.media.settings.ui

import android.telephony.PhoneNumberUtils
import androidx.annotation.Keep
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import codeinput.CodeVerificationContent
import com.branelor.media.settings.R
import de.palm.composestateevents.EventEffect
import formatting.PhoneNumberVisualTransformation
import java.util.Locale
import links.LinkHandler
import palette.TextFieldColor
import app.preferences.ContactInfoViewModel
import app.preferences.NotificationsType
import preferences.VerifyEvent
import app.preferences.VerifyState
import theme.appColors
import theme.appTypography

/**
 * Hosts the form in a ModalBottomSheet. Dismissing the sheet by swipe or scrim calls onClose, the
 * same callback as the Cancel button. By default the view model comes from the current
 * ViewModelStoreOwner, so callers sharing that owner share its state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Keep
@Composable
fun VerifyPhoneBottomSheet(
    notificationsType: NotificationsType,
    phoneNumber: String,
    onSuccess: () -> Unit,
    onError: (String) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    viewModel: ContactInfoViewModel = viewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // form sees the latest state again once the screen is visible.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // One focus requester per digit of the verification code
    val focusRequesters = remember { (1..6).map { FocusRequester() } }

    // Keyed on a constant, so the notifications type reaches the view model once, when the sheet
    // enters composition. A later change to the notificationsType argument is not forwarded while
    // the sheet stays composed.
    LaunchedEffect(true) {
        viewModel.setNotificationsType(notificationsType)
    }

    ModalBottomSheet(
        onDismissRequest = onClose,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = MaterialTheme.colors.surface,
    ) {
        // The remembered list of six requesters is handed down, so it survives recomposition of
        // the form and the code view can attach one requester per digit box.
        VerifyPhoneForm(
            state = state,
            phoneNumber = phoneNumber,
            focusRequester = focusRequesters,
            onSuccess = onSuccess,
            onError = onError,
            onClose = onClose,
            onEvent = viewModel::onEvent,
        )
    }
}

@Composable
fun VerifyPhoneForm(
    state: VerifyState,
    phoneNumber: String,
    focusRequester: List<FocusRequester>,
    onSuccess: () -> Unit,
    onError: (String) -> Unit,
    onClose: () -> Unit,
    onEvent: (VerifyEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val focusManager = LocalFocusManager.current
    val keyboard = LocalSoftwareKeyboardController.current
    val focusedIndex = state.focusedIndex
    // The code counts as complete only in the code view. isConfirmButtonEnabled alone is not
    // enough, because the phone step also uses it to enable its send button.
    val isCodeComplete = state.isVerifyViewVisible && state.isConfirmButtonEnabled
    // Reruns whenever the view model moves focusedIndex. A null index requests nothing, and an
    // index outside 0..5 is dropped by getOrNull, so focus moves only when the state names a real
    // box.
    LaunchedEffect(focusedIndex) {
        state.focusedIndex?.let { index ->
            focusRequester.getOrNull(index)?.requestFocus()
        }
    }

    // When the code is complete, the keyboard is hidden and focus is cleared. When the code view
    // is showing but the code is not complete, focus goes to the first box. It is also keyed on
    // the keyboard controller, so it reruns if that instance changes.
    LaunchedEffect(isCodeComplete, keyboard) {
        if (isCodeComplete) {
            keyboard?.hide()
            focusManager.clearFocus()
        } else if (state.isVerifyViewVisible) {
            focusRequester.firstOrNull()?.requestFocus()
        }
    }

    // rememberUpdatedState lets the effect below call the newest onEvent without restarting when
    // the caller passes a new lambda. Only the visibility flag and the phone number restart it.
    val onEventState = rememberUpdatedState(onEvent)

    // Each time the code view becomes visible, or phoneNumber changes while it is visible, the
    // view model is sent LoadEmailVerifyState with phoneNumber. Returning to the phone step sends
    // nothing.
    LaunchedEffect(state.isVerifyViewVisible, phoneNumber) {
        if (state.isVerifyViewVisible) {
            onEventState.value(VerifyEvent.LoadEmailVerifyState(phoneNumber))
        }
    }

    // Runs the action for a triggered error event and calls onConsumed, so the view model can
    // reset the event and the same error is not reported again. The error goes out as the enum
    // constant name of errorType.
    EventEffect(
        event = state.showErrorEvent,
        onConsumed = { onEvent(VerifyEvent.ErrorConsumed) },
        action = { onError(state.errorType.name) },
    )

    // Same one-shot handling for success, with SuccessConsumed telling the view model to reset it.
    EventEffect(
        event = state.showSuccessEvent,
        onConsumed = { onEvent(VerifyEvent.SuccessConsumed) },
        action = { onSuccess() },
    )

    // Strips everything but digits from the typed phone number
    val phoneFormattingRegex = Regex("[^0-9]")

    // The phone step stays until the view model sets isVerifyViewVisible. After that the code
    // entry view below replaces it.
    if (!state.isVerifyViewVisible) {
        Column(
            modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(2132017420),
                modifier = modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth(),
                color = appColors().textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = appTypography().headline,
            )
            // A non-blank phoneNumber means an existing number to confirm, and a blank one means a
            // new number must be typed. The branches below choose their texts and controls by the
            // same test.
            Text(
                text = if (phoneNumber.isNotBlank()) {
                    stringResource(2132018217)
                } else {
                    stringResource(2132018220)
                },
                modifier = modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth(),
                color = appColors().textColor,
                overflow = TextOverflow.Ellipsis,
                style = appTypography().bodyLarge,
            )
            if (phoneNumber.isNotBlank()) {
                // The existing number is formatted using the default locale's country as the
                // region before it fills the resource string's placeholder. For example, a device
                // in an en_US locale passes "US".
                Text(
                    text = stringResource(2132018222).format(
                        PhoneNumberUtils.formatNumber(
                            phoneNumber,
                            Locale.getDefault().country,
                        ),
                    ),
                    modifier = modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .align(Alignment.Start),
                    color = appColors().textColor,
                    style = appTypography().bodyMedium,
                )
                Text(
                    text = stringResource(2132017807),
                    modifier = modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .align(Alignment.Start),
                    color = appColors().textColor,
                    style = appTypography().bodySmall,
                )
            } else {
                Text(
                    text = stringResource(2132017351),
                    modifier = modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .align(Alignment.Start),
                    color = appColors().textColor,
                    style = appTypography().bodyMedium,
                )
                // Link taps are not opened here. They go to the view model as ClickEmailLink
                // carrying the tapped link.
                LinkHandler(
                    modifier = modifier.padding(top = 8.dp),
                    onClick = { link ->
                        onEvent(VerifyEvent.ClickEmailLink(link))
                    },
                )
                Text(
                    text = stringResource(2132018098),
                    modifier = modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .align(Alignment.Start),
                    color = appColors().textColor,
                    style = appTypography().bodyMedium,
                )
                // Clearing sends an empty TypePhone event instead of editing the field locally,
                // because the field's text comes only from state.newPhoneNumber.
                val clearButton: @Composable () -> Unit = {
                    IconButton(onClick = { onEvent(VerifyEvent.TypePhone("")) }) {
                        Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                    }
                }
                val phoneInput = state.newPhoneNumber
                // The field is controlled by state: each edit is stripped to digits before it is
                // sent. For example, typing "(555) 123-4567" sends "5551234567", and the shown
                // text changes only once the view model stores it. The visual transformation
                // alters how the digits are displayed, not the value sent.
                OutlinedTextField(
                    value = phoneInput ?: "",
                    onValueChange = { value ->
                        onEvent(VerifyEvent.TypePhone(phoneFormattingRegex.replace(value, "")))
                    },
                    modifier = modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(),
                    enabled = state.isPhoneNumberTextFieldEnabled,
                    textStyle = appTypography().bodyLarge,
                    placeholder = {
                        Text(text = state.countryCode)
                    },
                    // The clear button is only offered once something has been typed
                    trailingIcon = if ((phoneInput ?: "").isBlank()) null else clearButton,
                    visualTransformation = PhoneNumberVisualTransformation(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Phone,
                        imeAction = ImeAction.Done,
                    ),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedContainerColor = TextFieldColor,
                        unfocusedContainerColor = TextFieldColor,
                        disabledContainerColor = TextFieldColor.copy(alpha = 0.38f),
                        cursorColor = appColors().primaryColor,
                        focusedBorderColor = TextFieldColor,
                        unfocusedBorderColor = TextFieldColor,
                    ),
                )
            }
            Row(
                modifier = modifier
                    .padding(vertical = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            ) {
                // Sends the typed number, or phoneNumber when newPhoneNumber is null. An empty
                // newPhoneNumber is not null, so it is sent as it is. The button is enabled for an
                // existing number, or for a typed one when the view model enables confirmation.
                Button(
                    onClick = {
                        onEvent(VerifyEvent.SendCode(state.newPhoneNumber ?: phoneNumber))
                    },
                    modifier = modifier
                        .weight(1f)
                        .height(48.dp),
                    enabled = phoneNumber.isNotBlank() || state.isConfirmButtonEnabled,
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp,
                    ),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = appColors().primaryColor,
                        contentColor = appColors().onPrimaryColor,
                    ),
                ) {
                    // The label follows the same test as the branches above: confirm for an
                    // existing number, send code for a new one.
                    Text(
                        text = stringResource(
                            if (phoneNumber.isNotBlank()) R.string.confirm else R.string.send_code,
                        ),
                    )
                }
                Spacer(modifier = modifier.padding(8.dp))
                // Cancel calls onClose directly, which is the same path as dismissing the sheet,
                // and sends no event to the view model.
                Button(
                    onClick = onClose,
                    modifier = modifier
                        .weight(1f)
                        .height(48.dp),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp,
                    ),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = appColors().primaryColor.copy(alpha = 0.1f),
                        contentColor = appColors().secondaryColor,
                    ),
                ) {
                    Text(text = stringResource(R.string.cancel))
                }
            }
        }
    } else {
        // In the code step, the arguments are positional, so their order must follow
        // CodeVerificationContent's parameters. Verify joins the digit slots into one string, with
        // null slots as empty strings: for example, 1, 2, null, 4, 5, 6 gives "12456". Resend
        // passes newPhoneNumber, which may be null.
        CodeVerificationContent(
            isCodeComplete,
            phoneNumber.isEmpty(),
            state.code,
            { onEvent(VerifyEvent.VerifyCode(state.code.joinToString("") { it.orEmpty() })) },
            { onEvent(VerifyEvent.ResendCode(state.newPhoneNumber)) },
            focusRequester,
            { code -> onEvent(VerifyEvent.EnterPin(code)) },
            { index, digit ->
                onEvent(VerifyEvent.EnterDigit(index, digit))
                // After a digit is sent, focus moves to the next box. On the last box, index + 1
                // is 6, getOrNull returns null and focus stays put.
                focusRequester.getOrNull(index + 1)?.requestFocus()
            },
            { onEvent(VerifyEvent.ChangePhoneNumber) },
        )
    }
}
