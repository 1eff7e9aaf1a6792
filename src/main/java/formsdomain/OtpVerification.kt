package formsdomain

/** The outcome of a one-time code check. */
data class OtpVerification(val success: Boolean)
