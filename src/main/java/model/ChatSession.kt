package model

import java.util.Locale

/** The signed-in user's session as the backend reports it. */
data class ChatSession(
    val isSignedIn: Boolean,
    val mustAcceptTerms: Boolean,
    val locale: Locale,
    val guardian: Boolean,
    val userId: String? = null,
    val firstName: String = "",
    val lastName: String = "",
) {
    val isLoggedIn: Boolean get() = isSignedIn

    fun isRoomsUserGuardian(): Boolean = guardian

    fun isUserGuardian(): Boolean = guardian
}
