/*
 * Event that wraps a received ChatSession as a PreferencesEvent.
 */
package app.preferences

import model.ChatSession

data class AuthUserReceived(
    val authUser: ChatSession
) : PreferencesEvent
