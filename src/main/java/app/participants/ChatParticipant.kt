package app.participants

/**
 * A school (organization) the user belongs to, as the rooms API lists it: whether the user is [subscribed] to it, and
 * its logo's address (the class page shows it).
 */
data class ChatParticipant(val id: Long, @JvmField val name: String, val subscribed: Boolean, val logoUrl: String? = null)
