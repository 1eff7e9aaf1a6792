package preferences

/** The events of the phone verification sheet (ContactInfoViewModel's events). */
interface VerifyEvent {
    /** The user typed the phone number (digits only). */
    data class TypePhone(val phoneNumber: String) : VerifyEvent

    /** Send a verification code to [phoneNumber]. */
    data class SendCode(val phoneNumber: String) : VerifyEvent

    /** Send the code again: to the new number, or to the number it went to when null (the first commit's event). */
    typealias ResendCode = app.preferences.OnAddNewPhoneNumber

    /** The code step opened for [phoneNumber]. */
    data class LoadEmailVerifyState(val phoneNumber: String) : VerifyEvent

    /** The user typed [digit] in the code box at [index] (empty when it was cleared). */
    data class EnterDigit(val index: Int, val digit: String) : VerifyEvent

    /** The user entered (pasted) the whole code. */
    data class EnterPin(val code: String) : VerifyEvent

    /** Check [code] with the server. */
    data class VerifyCode(val code: String) : VerifyEvent

    /** Back to the phone step, for another number. */
    data object ChangePhoneNumber : VerifyEvent

    /** The user followed the link to be reached by email instead. */
    data class ClickEmailLink(val link: String) : VerifyEvent

    data object ErrorConsumed : VerifyEvent

    data object SuccessConsumed : VerifyEvent
}
