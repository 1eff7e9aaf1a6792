package app.preferences

import user.UserProfile

/**
 * Login event that carries the signed-in user's profile.
 */
data class UserReceived(val currentUser: UserProfile):LoginEvent
