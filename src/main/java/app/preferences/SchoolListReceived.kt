package app.preferences

import app.participants.ChatParticipant

/**
 * The user's schools have been loaded (the default organization page).
 */
data class SchoolListReceived(val schools: List<ChatParticipant>) : PreferencesAction
