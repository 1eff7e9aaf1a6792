/*
 * Holds one message string and prints it as "State(message=...)".
 */
package app.settings

data class MessageState(
    val message: String,
) {
    override fun toString(): String = "State(message=$message)"
}
