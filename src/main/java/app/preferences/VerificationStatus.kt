package app.preferences

/** The server's answer to a contact verification: the code sent, the number verified, or what it refused. */
enum class VerificationStatus {
    UNKNOWN,
    CODE_SENT,
    VERIFIED,
    INVALID_PHONE_NUMBER,
    INVALID_CODE,
}
