package app.preferences

import app.chat.AuthUser

/**
 * This event hands an AuthUser to the handlers of preferences events.
 */
data class AuthUserReceived(val authUser: AuthUser) : PreferencesEvent
