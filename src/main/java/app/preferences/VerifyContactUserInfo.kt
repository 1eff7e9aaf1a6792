/*
 * Contact info for an OTP check: number, SMS flag, optional attempt.
 */
package app.preferences

data class VerifyContactUserInfo(
    val currentNumber: String,
    override val smsEnabled: Boolean,
    val otpAttempt: String?,
) : ContactInfo {
    /**
     * Leaving out smsEnabled sets it to true.
     */
    constructor(currentNumber: String, otpAttempt: String?) : this(currentNumber, true, otpAttempt)
}
