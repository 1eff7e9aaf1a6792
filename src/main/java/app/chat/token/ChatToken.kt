package app.chat.token

/** The chat token that the backend gives the signed-in user (the chat REST facade's fetchChatToken). */
data class ChatToken(val token: String)
