package app.messages.ui2

/** The sheet of who reacted, as the message menu names it. */
typealias ReactionUsersState = ReactionVisibleState
