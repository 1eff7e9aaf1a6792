package app.participants

/** A school (organization) the user belongs to, as the rooms API lists it: whether the user is [subscribed] to it. */
data class ChatParticipant(val id: Long, val name: String, val subscribed: Boolean)
