package app.preferences

/** A user's contact details as the server verifies them: whether they get SMS. */
interface ContactInfo {
    val smsEnabled: Boolean
}
