/*
 * Lays out the code step as digit boxes, a verify button and resend and change-number buttons. It
 * holds no state: the digits, focus and enabled flags come from the caller through code,
 * focusRequesters, isCodeComplete and sentToTypedNumber, and every edit goes back out through
 * onPin or onDigit.
 */
package codeinput

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.R

/**
 * The code step of the phone verification: one box per digit of [code] (each with its focus requester), a pasted
 * code goes to [onPin]; [onVerify] once [isCodeComplete], [onResend], and [onChangeNumber] where the code went to a
 * typed number ([sentToTypedNumber]).
 */
@Composable
fun CodeVerificationContent(
    isCodeComplete: Boolean,
    sentToTypedNumber: Boolean,
    code: List<String?>,
    onVerify: () -> Unit,
    onResend: () -> Unit,
    focusRequesters: List<FocusRequester>,
    onPin: (String) -> Unit,
    onDigit: (Int, String) -> Unit,
    onChangeNumber: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.verify_phone_enter_code))
        Row(Modifier.padding(vertical = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each box keeps only digits, and more than one digit goes whole to onPin: typing 7
            // into a box showing 4 gives "47", so onPin("47") runs, not onDigit. One digit or none
            // (a deletion) goes to onDigit with the box's index. focusRequesters needs an entry
            // for each box of code.
            code.forEachIndexed { index, digit ->
                OutlinedTextField(
                    value = digit.orEmpty(),
                    onValueChange = { value ->
                        val digits = value.filter(Char::isDigit)
                        if (digits.length > 1) onPin(digits) else onDigit(index, digits)
                    },
                    modifier = Modifier.width(48.dp).focusRequester(focusRequesters[index]),
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                )
            }
        }
        // Enabled only by the caller's isCodeComplete; nothing here checks the digits.
        Button(onClick = onVerify, enabled = isCodeComplete, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.verify_phone_verify))
        }
        // Resend is always offered, whatever the boxes hold.
        TextButton(onClick = onResend) { Text(stringResource(R.string.verify_phone_resend)) }
        if (sentToTypedNumber) {
            TextButton(onClick = onChangeNumber) { Text(stringResource(R.string.verify_phone_change_number)) }
        }
    }
}
