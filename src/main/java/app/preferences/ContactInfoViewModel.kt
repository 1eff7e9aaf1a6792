package app.preferences

import android.telephony.PhoneNumberUtils
import app.analytics.AmplitudeTracker
import app.notifications.NotificationsPreferencesUseCase
import app.rooms.UpdateRoomsUserPhoneNumberUseCase
import app.rooms.VerifyContactUserInfoUseCase
import app.viewmodel.BaseStateViewModel
import events.DefaultCloseAction
import events.FreeProduct
import preferences.VerifyEvent
import preferences.VerifyEvent.ChangePhoneNumber
import preferences.VerifyEvent.EnterDigit
import preferences.VerifyEvent.EnterPin
import preferences.VerifyEvent.ErrorConsumed
import preferences.VerifyEvent.LoadEmailVerifyState
import preferences.VerifyEvent.SendCode
import preferences.VerifyEvent.SuccessConsumed
import preferences.VerifyEvent.TypePhone
import preferences.VerifyEvent.VerifyCode

class ContactInfoViewModel(
    private val analytics: AmplitudeTracker,
    val saveNotificationsPreferencesUseCase: NotificationsPreferencesUseCase,
    private val verifyContactUserInfoUseCase: VerifyContactUserInfoUseCase,
    private val updateRoomsUserPhoneNumberUseCase: UpdateRoomsUserPhoneNumberUseCase
  ): BaseStateViewModel<VerifyState, VerifyEvent>(){

  init {
    onEvent(SendCode::class.java,::onVerifyContact)
    onEvent(TypePhone::class.java,::onPhoneNumberEntered)
    onEvent(VerifyCode::class.java,::onCodeEntered)
    onEvent(EnterDigit::class.java,::onChangeItemCount)
    onEvent(OnAddNewPhoneNumber::class.java, ::onAddNewPhoneNumber)
    onEvent(EnterPin::class.java, ::onPinEntered)
    onEvent(LoadEmailVerifyState::class.java, ::onFocusChange)
    onEvent(ErrorConsumed::class.java, ::onClearError)
    onEvent(SuccessConsumed::class.java, ::onClearSuccess)
    onEvent(ChangePhoneNumber::class.java, ::onResetVerifyState)

  }


  override fun initialState(): VerifyState {
    // six empty entries
    val slots = (1..6).map { null }
    // The three booleans start false, both events start consumed, and the selected type starts
    // at MESSAGES.
    return VerifyState(slots, "", null, VerificationStatus.UNKNOWN, null, false, false, false, null,
      DefaultCloseAction, DefaultCloseAction, NotificationsType.MESSAGES)
  }

  /** The sheet opened for [type]: the phone number can be typed. */
  fun setNotificationsType(type: NotificationsType) {
    updateState { it.copy(notificationType = type, isPhoneNumberTextFieldEnabled = true) }
  }

  /** The sheet's events. */
  fun onEvent(event: VerifyEvent) = sendEvent(event)

  private fun onPhoneNumberEntered(event: TypePhone) {
    val number = event.phoneNumber
    updateState { it.copy(newPhoneNumber = number, isConfirmButtonEnabled = PhoneNumberUtils.isGlobalPhoneNumber(number)) }
  }

  private suspend fun onVerifyContact(event: SendCode) = sendCode(event.phoneNumber)

  private suspend fun onAddNewPhoneNumber(event: OnAddNewPhoneNumber) = sendCode(event.number ?: currentStateOrThrow.currentNumber.orEmpty())

  /** The code goes to [number]; the input waits for the server, then the code step opens with six empty boxes. */
  private suspend fun sendCode(number: String) {
    updateState { it.copy(isPhoneNumberTextFieldEnabled = false) }
    when (val status = verify(VerifyContactUserInfo(number, null))) {
      VerificationStatus.CODE_SENT -> updateState {
        it.copy(currentNumber = number, code = emptyCode(), errorType = status, isVerifyViewVisible = true, isConfirmButtonEnabled = false)
      }
      else -> showError(status)
    }
    updateState { it.copy(isPhoneNumberTextFieldEnabled = true) }
  }

  private fun onFocusChange(event: LoadEmailVerifyState) {
    updateState { it.copy(focusedIndex = 0) }
  }

  /** One box of the code; focus moves to the next one, and the code can be confirmed once all six are filled. */
  private fun onChangeItemCount(event: EnterDigit) {
    updateState { state ->
      val code = state.code.toMutableList().also { it[event.index] = event.digit.takeIf(String::isNotEmpty) }
      state.copy(code = code, focusedIndex = (event.index + 1).takeIf { it < code.size }, isConfirmButtonEnabled = code.none { it == null })
    }
  }

  private fun onPinEntered(event: EnterPin) {
    val digits = event.code.filter(Char::isDigit).take(6).map(Char::toString)
    val code = digits + List(6 - digits.size) { null }
    updateState { it.copy(code = code, focusedIndex = null, isConfirmButtonEnabled = digits.size == 6) }
  }

  /**
   * The code is checked with the server; once the number is verified it is saved as the rooms user's, and SMS is turned
   * on for the sheet's notifications. A wrong code empties the boxes.
   */
  private suspend fun onCodeEntered(event: VerifyCode) {
    val number = currentStateOrThrow.currentNumber.orEmpty()
    when (val status = verify(VerifyContactUserInfo(number, event.code))) {
      VerificationStatus.VERIFIED -> try {
        updateRoomsUserPhoneNumberUseCase.execute(number)
        SendChannelPreferenceUpdate(this, currentStateOrThrow.notificationType).execute()
        updateState { it.copy(errorType = status, showSuccessEvent = FreeProduct) }
      } catch (e: Exception) {
        showError(VerificationStatus.UNKNOWN)
      }
      else -> {
        updateState { it.copy(code = emptyCode(), focusedIndex = 0, isConfirmButtonEnabled = false) }
        showError(status)
      }
    }
  }

  private fun onResetVerifyState(event: ChangePhoneNumber) {
    updateState {
      it.copy(code = emptyCode(), isVerifyViewVisible = false, isPhoneNumberTextFieldEnabled = true, isConfirmButtonEnabled = false)
    }
  }

  private fun onClearError(event: ErrorConsumed) {
    updateState { it.copy(showErrorEvent = DefaultCloseAction) }
  }

  private fun onClearSuccess(event: SuccessConsumed) {
    updateState { it.copy(showSuccessEvent = DefaultCloseAction) }
  }

  /** The server's answer; UNKNOWN where it could not be had. */
  private suspend fun verify(info: VerifyContactUserInfo): VerificationStatus = try {
    verifyContactUserInfoUseCase.execute(info)
  } catch (e: Exception) {
    VerificationStatus.UNKNOWN
  }

  private fun showError(status: VerificationStatus) {
    updateState { it.copy(errorType = status, showErrorEvent = FreeProduct) }
  }

  private fun emptyCode() = List<String?>(6) { null }
}
