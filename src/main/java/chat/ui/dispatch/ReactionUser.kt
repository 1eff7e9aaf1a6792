package chat.ui.dispatch

/** One user in the sheet of who reacted: their name (or the signed-in user's label) and avatar. */
data class ReactionUser(val name: String, val image: String)
