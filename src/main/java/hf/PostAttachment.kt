package hf

/** A file attached to a post. */
class PostAttachment(
    val id: String,
    val fileName: String,
    val url: String,
    val mimeType: String,
)
