/*
 * A named message group: its description, label and recipients.
 */
package models

data class MessageGroup(
    val name: String,
    val description: String,
    val id: String,
    val recipients: List<MessageRecipient>,
    val label: String,
)
