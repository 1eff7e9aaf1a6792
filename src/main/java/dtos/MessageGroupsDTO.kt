package dtos

/** The message groups the server sends; every field may be missing. */
data class MessageGroupsDTO(val groups: List<MessageGroupDTO>? = null)

data class MessageGroupDTO(
    val name: String? = null,
    val description: String? = null,
    val id: String? = null,
    val recipients: List<MessageRecipientDTO>? = null,
    val label: String? = null,
)

data class MessageRecipientDTO(val name: String? = null, val role: String? = null, val id: String? = null)
