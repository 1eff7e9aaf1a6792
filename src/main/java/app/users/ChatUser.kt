package app.users

/** A user of the school's chat, known by the id the chat service gives them. */
class ChatUser(private val id: String) {
    fun userId(): String = id
}
