package app.preferences

import session.ChatSession

/**
 * Event wrapping the ChatSession received for the auth user.
 */
data class AuthUserReceived(
    val authUser: ChatSession
)
