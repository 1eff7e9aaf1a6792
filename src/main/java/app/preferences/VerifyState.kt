/*
 * Carries the phone verification form's state as one immutable value.
 */
package app.preferences

import app.preferences.NotificationsType
import events.CloseAction

/**
 * No field has a default, so every value must be passed; code entries, currentNumber,
 * newPhoneNumber and focusedIndex may be null.
 */
data class VerifyState(
    val code: List<String?>,
    val countryCode: String,
    val currentNumber: String?,
    val errorType: VerificationStatus,
    val focusedIndex: Int?,
    val isConfirmButtonEnabled: Boolean,
    val isPhoneNumberTextFieldEnabled: Boolean,
    val isVerifyViewVisible: Boolean,
    val newPhoneNumber: String?,
    val showErrorEvent: CloseAction,
    val showSuccessEvent: CloseAction,
    val notificationType: NotificationsType,
)
